/*
 * Unmarshals an XML error document into ErreursDS with a supplied JAXB context and flattens its
 * error entries into one string. TYPE chooses whether codes, texts, file names or a combined form
 * are shown, and input that fails to unmarshal is returned unchanged.
 */
package ca.ralvivio.syra.util;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.tempuri.erreurs_ds.ErreursDS;

public class DsMessageParser {

	public enum TYPE {
		NO,TEXT,NOM_FICHIER,NO_AND_TEXT_FICHIER
	}
	private final JAXBContext jaxbContext;

	public DsMessageParser(JAXBContext jaxbContext) {
		this.jaxbContext = jaxbContext;
	}


	/**
	 * On va chercher l'objet ErreursDS dans le string XML, si ce string n'est pas
	 * valide, on retourne le message original (s)
	 */
	public String parse(String s, TYPE type) {
		try {
			ErreursDS message = getMessage(s);
			if (message == null) {
				return s;
			}
			return getMessageContent( message, type);
		} catch (JAXBException e) {
			e.printStackTrace();
			return s;
		}
	}

	private String getMessageContent(ErreursDS dsMessage, TYPE type) {
		// Codes alone are joined with ", ", and every other type puts one entry per line.
		JoinList msg = new JoinList(type == TYPE.NO ? ", " : "\n");
		List<ErreursDS.ErreursDT> list = dsMessage.getErreursDT();
		for (ErreursDS.ErreursDT m : list) {
			switch (type) {
			case NO:
				msg.add(m.getCodeErreur());
				break;
			case TEXT:
				msg.add(m.getErreur());
				break;
			case NOM_FICHIER:
				msg.add(m.getNomFichier());
				break;
			case NO_AND_TEXT_FICHIER:
				// Combined form: code E1, file f.xml and error bad give "E1 (f.xml): bad", and
				// with no file name the result is "E1: bad".
				String nf = m.getNomFichier() != null && m.getNomFichier().length() > 0 ? " (" + m.getNomFichier() + ")" : "";
				msg.add(m.getCodeErreur() + nf + ": " +m.getErreur());
				break;
			default:
				break;
			}
		}
		return msg.toString();
	}

	private ErreursDS getMessage(String s) throws JAXBException {
		Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
		Object o = unmarshaller.unmarshal(new StringReader(s));
		ErreursDS dsMessage = (ErreursDS) o;
		return dsMessage;
	}


}

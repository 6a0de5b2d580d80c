package ca.qc.gouv.ramq.rfp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour anonymous complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexContent>
 *   &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_fact_ramq">
 *     &lt;sequence>
 *       &lt;element name="jeton_comm" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
 *     &lt;/sequence>
 *   &lt;/extension>
 * &lt;/complexContent>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "jetonComm" })
@XmlRootElement(name = "id_fact_ramq_recev")
public class IdFactRamqRecev
    extends TypIdFactRamq
{

	// Unlike in IdFactRamq, this element is not nillable, so a null value drops jeton_comm from
	// the output although it is required. BigInteger covers the full unsignedLong range.
	@XmlElement(name = "jeton_comm", required = true)
	protected BigInteger jetonComm;

	/**
	 * Obtient la valeur de la propriété jetonComm.
	 *
	 */
	public BigInteger getJetonComm() {
		return jetonComm;
	}

	/**
	 * Définit la valeur de la propriété jetonComm.
	 *
	 */
	public void setJetonComm(BigInteger value) {
		this.jetonComm = value;
	}

}

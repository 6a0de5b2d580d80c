package ca.ralvivio.syra.xsd.valid;

import java.io.Serializable;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Interface de la valeur <code>cod_elm_mesur</code>.
 */
public interface IElmMesur extends Serializable {
	
	/**
	 * Code de l'élément de mesure (entier numérique)
	 */
	public int getCodElmMesur();
	/**
	 * The code is a primitive int, unlike the BigInteger codes in the other classes of this
	 * package, so it cannot be null and is limited to the int range.
	 */
	public void setCodElmMesur(int codElmMesur);
	
	/**
	 * Nom de l'élément de mesure (chaîne de caractères)
	 */
	public String getNomElmMesur();
	public void setNomElmMesur(String nomElmMesur);
	
	/**
	 * Définit le type de l'unité de mesure
	 */
	public String getTypUnitMes();
	public void setTypUnitMes(String typUnitMes);
	
	/**
	 * Date à laquelle débute l'élément de mesure
	 */
	public XMLGregorianCalendar getDdEffecElmMesur();
	public void setDdEffecElmMesur(XMLGregorianCalendar value);
	
	/**
	 * Date à laquelle s'interrompt l'élément de mesure
	 */
	public XMLGregorianCalendar getDfEffecElmMesur();
	/**
	 * The end date uses XMLGregorianCalendar, like the start date, which is the same type the
	 * xs:date fields of this package use.
	 */
	public void setDfEffecElmMesur(XMLGregorianCalendar value);
}

package ca.ralvivio.syra.xsd.valid.omni;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Code d' element de contexte Élément de regroupement régroupant les ﻿codes et
 * les descriptions des éléments de contexte (niveaux de traitement, secteur
 * d’activité, code de fact, code d’attribut de fact, contexte de fact, etc.)
 * ainsi que leur période de validité.
 *
 *
 * <p>
 * Classe Java pour anonymous complex type.
 *
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 *
 * <pre>
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="cod_fich_ext_aide_sais" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 &lt;element name="no_versi_fich" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 &lt;element name="dat_extr" type="{http://www.w3.org/2001/XMLSchema}date"/>
 &lt;element name="no_enten" type="{http://www.w3.org/2001/XMLSchema}byte"/>
 &lt;element name="val_elm_contx" maxOccurs="unbounded">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="cod_elm_contx" type="{http://www.w3.org/2001/XMLSchema}short"/>
 &lt;element name="txt_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string"/>
 &lt;element name="cod_niv" type="{http://www.w3.org/2001/XMLSchema}string"/>
 &lt;element name="dd_effec_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
 &lt;element name="df_effec_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 &lt;element name="liste_util_elm_contx">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="util_elm_contx" maxOccurs="unbounded">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte"/>
 &lt;element name="dd_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
 &lt;element name="df_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 &lt;element name="liste_cod_fact" minOccurs="0">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="val_cod_fact"
 type="{urn:ramq-gouv-qc-ca:RFP}Val_Cod_Fact_Type"
 maxOccurs="unbounded" minOccurs="0"/>
 &lt;/sequence>
 &lt;/restriction>
 &lt;/complexContent>
 &lt;/complexType>
 &lt;/element>
 &lt;/sequence>
 &lt;/restriction>
 &lt;/complexContent>
 &lt;/complexType>
 &lt;/element>
 &lt;/sequence>
 &lt;/restriction>
 &lt;/complexContent>
 &lt;/complexType>
 &lt;/element>
 &lt;/sequence>
 &lt;/restriction>
 &lt;/complexContent>
 &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codFichExtAideSais", "noVersiFich", "datExtr", "noEnten", "valElmContx" })
@XmlRootElement(name = "elm_contx")
public class ElmContx
{

	// Code du fichier d aide sais, constant sur le fichier
	@XmlElement(name = "cod_fich_ext_aide_sais", required = true)
	protected BigInteger codFichExtAideSais;

	// Version du fichier
	@XmlElement(name = "no_versi_fich", required = true)
	protected BigInteger noVersiFich;

	// Date d extract de la donnee
	@XmlElement(name = "dat_extr", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar datExtr;

	// Numero d' entente/de convention
	@XmlElement(name = "no_enten")
	protected byte noEnten;

	// Valeur des elements de contexte
	@XmlElement(name = "val_elm_contx", required = true)
	protected List<ValElmContx> valElmContx;

	/**
	 * Obtient la valeur de la propriété codFichExtAideSais.
	 *
	 * @return possible object is {@link BigInteger }
	 *
	 */
	public BigInteger getCodFichExtAideSais()
	{
		return codFichExtAideSais;
	}

	/**
	 * Définit la valeur de la propriété codFichExtAideSais.
	 *
	 * @param value
	 *            allowed object is {@link BigInteger }
	 *
	 */
	public void setCodFichExtAideSais(BigInteger value)
	{
		codFichExtAideSais = value;
	}

	/**
	 * Obtient la valeur de la propriété noVersiFich.
	 *
	 * @return possible object is {@link BigInteger }
	 *
	 */
	public BigInteger getNoVersiFich()
	{
		return noVersiFich;
	}

	/**
	 * Définit la valeur de la propriété noVersiFich.
	 *
	 * @param value
	 *            allowed object is {@link BigInteger }
	 *
	 */
	public void setNoVersiFich(BigInteger value)
	{
		noVersiFich = value;
	}

	/**
	 * Obtient la valeur de la propriété datExtr.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getDatExtr()
	{
		return datExtr;
	}

	/**
	 * Définit la valeur de la propriété datExtr.
	 *
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 *
	 */
	public void setDatExtr(XMLGregorianCalendar value)
	{
		datExtr = value;
	}

	/**
	 * Obtient la valeur de la propriété noEnten.
	 *
	 */
	public byte getNoEnten()
	{
		return noEnten;
	}

	/**
	 * Définit la valeur de la propriété noEnten.
	 *
	 */
	public void setNoEnten(byte value)
	{
		noEnten = value;
	}

	/**
	 * Gets the value of the valElmContx property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the valElmContx property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getValElmContx().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ElmContx.ValElmContx }
	 *
	 *
	 */
	public List<ElmContx.ValElmContx> getValElmContx()
	{
		if (valElmContx == null)
		{
			valElmContx = new ArrayList<ElmContx.ValElmContx>();
		}
		return this.valElmContx;
	}

	/**
	 * <p>
	 * Classe Java pour anonymous complex type.
	 *
	 * <p>
	 * Le fragment de schéma suivant indique le contenu attendu figurant dans
	 * cette classe.
	 *
	 * <pre>
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="cod_elm_contx" type="{http://www.w3.org/2001/XMLSchema}short"/>
	 * &lt;element name="txt_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="cod_niv" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="dd_effec_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 * &lt;element name="df_effec_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 * &lt;element name="liste_util_elm_contx">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="util_elm_contx" maxOccurs="unbounded">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte"/>
	 * &lt;element name="dd_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 * &lt;element name="df_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 * &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
	 * &lt;element name="liste_cod_fact" minOccurs="0">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="val_cod_fact"
	 * type="{urn:ramq-gouv-qc-ca:RFP}Val_Cod_Fact_Type"
	 * maxOccurs="unbounded" minOccurs="0"/>
	 * &lt;/sequence>
	 * &lt;/restriction>
	 * &lt;/complexContent>
	 * &lt;/complexType>
	 * &lt;/element>
	 * &lt;/sequence>
	 * &lt;/restriction>
	 * &lt;/complexContent>
	 * &lt;/complexType>
	 * &lt;/element>
	 * &lt;/sequence>
	 * &lt;/restriction>
	 * &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "codElmContx", "txtElmContx", "codNiv", "ddEffecElmContx", "dfEffecElmContx", "listeUtilElmContx" })
	public static class ValElmContx implements Serializable
	{

		// Code d element de contexte
		@XmlElement(name = "cod_elm_contx")
		protected short codElmContx;

		// Description d element de contexte
		@XmlElement(name = "txt_elm_contx", required = true)
		protected String txtElmContx;

		// Niveau de traitement du code d element de contexte
		@XmlElement(name = "cod_niv", required = true)
		protected String codNiv;

		// Date de debut d’effectivité du code d’element de contexte
		@XmlElement(name = "dd_effec_elm_contx", required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar ddEffecElmContx;

		// Date de fin d’effectivité du code d’element de contexte
		@XmlElement(name = "df_effec_elm_contx")
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar dfEffecElmContx;

		// Liste d’utilisation d’element de contexte
		@XmlElement(name = "liste_util_elm_contx", required = true)
		protected ListeUtilElmContx listeUtilElmContx;

		/**
		 * Obtient la valeur de la propriété codElmContx.
		 *
		 */
		public short getCodElmContx()
		{
			return codElmContx;
		}

		/**
		 * Définit la valeur de la propriété codElmContx.
		 *
		 */
		public void setCodElmContx(short value)
		{
			codElmContx = value;
		}

		/**
		 * Obtient la valeur de la propriété txtElmContx.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getTxtElmContx()
		{
			return txtElmContx;
		}

		/**
		 * Définit la valeur de la propriété txtElmContx.
		 *
		 * @param value
		 *            allowed object is {@link String }
		 *
		 */
		public void setTxtElmContx(String value)
		{
			txtElmContx = value;
		}

		/**
		 * Obtient la valeur de la propriété codNiv.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getCodNiv()
		{
			return codNiv;
		}

		/**
		 * Définit la valeur de la propriété codNiv.
		 *
		 * @param value
		 *            allowed object is {@link String }
		 *
		 */
		public void setCodNiv(String value)
		{
			codNiv = value;
		}

		/**
		 * Obtient la valeur de la propriété ddEffecElmContx.
		 *
		 * @return possible object is {@link XMLGregorianCalendar }
		 *
		 */
		public XMLGregorianCalendar getDdEffecElmContx()
		{
			return ddEffecElmContx;
		}

		/**
		 * Définit la valeur de la propriété ddEffecElmContx.
		 *
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 *
		 */
		public void setDdEffecElmContx(XMLGregorianCalendar value)
		{
			ddEffecElmContx = value;
		}

		/**
		 * Obtient la valeur de la propriété dfEffecElmContx.
		 *
		 * @return possible object is {@link XMLGregorianCalendar }
		 *
		 */
		public XMLGregorianCalendar getDfEffecElmContx()
		{
			return dfEffecElmContx;
		}

		/**
		 * Définit la valeur de la propriété dfEffecElmContx.
		 *
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 *
		 */
		public void setDfEffecElmContx(XMLGregorianCalendar value)
		{
			dfEffecElmContx = value;
		}

		/**
		 * Obtient la valeur de la propriété listeUtilElmContx.
		 *
		 * @return possible object is {@link ListeUtilElmContx }
		 *
		 */
		public ListeUtilElmContx getListeUtilElmContx()
		{
			return listeUtilElmContx;
		}

		/**
		 * Définit la valeur de la propriété listeUtilElmContx.
		 *
		 * @param value
		 *            allowed object is {@link ListeUtilElmContx }
		 *
		 */
		public void setListeUtilElmContx(ListeUtilElmContx value)
		{
			listeUtilElmContx = value;
		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 *
		 * <p>
		 * Le fragment de schéma suivant indique le contenu attendu figurant
		 * dans cette classe.
		 *
		 * <pre>
		 * &lt;complexType>
		 * &lt;complexContent>
		 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 * &lt;sequence>
		 * &lt;element name="util_elm_contx" maxOccurs="unbounded">
		 * &lt;complexType>
		 * &lt;complexContent>
		 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 * &lt;sequence>
		 * &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte"/>
		 * &lt;element name="dd_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
		 * &lt;element name="df_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
		 * &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
		 * &lt;element name="liste_cod_fact" minOccurs="0">
		 * &lt;complexType>
		 * &lt;complexContent>
		 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 * &lt;sequence>
		 * &lt;element name="val_cod_fact"
		 * type="{urn:ramq-gouv-qc-ca:RFP}Val_Cod_Fact_Type"
		 * maxOccurs="unbounded" minOccurs="0"/>
		 * &lt;/sequence>
		 * &lt;/restriction>
		 * &lt;/complexContent>
		 * &lt;/complexType>
		 * &lt;/element>
		 * &lt;/sequence>
		 * &lt;/restriction>
		 * &lt;/complexContent>
		 * &lt;/complexType>
		 * &lt;/element>
		 * &lt;/sequence>
		 * &lt;/restriction>
		 * &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 *
		 *
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder =
		{ "utilElmContx" })
		public static class ListeUtilElmContx implements Serializable
		{

			// Utilisation d’element de contexte
			@XmlElement(name = "util_elm_contx", required = true)
			protected List<ListeUtilElmContx.UtilElmContx> utilElmContx;

			/**
			 * Gets the value of the utilElmContx property.
			 *
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there is
			 * not a <CODE>set</CODE> method for the utilElmContx property.
			 *
			 * <p>
			 * For example, to add a new item, do as follows:
			 *
			 * <pre>
			 * getUtilElmContx().add(newItem);
			 * </pre>
			 *
			 *
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx }
			 *
			 *
			 */
			public List<ListeUtilElmContx.UtilElmContx> getUtilElmContx()
			{
				if (utilElmContx == null)
				{
					utilElmContx = new ArrayList<ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx>();
				}
				return this.utilElmContx;
			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 *
			 * <p>
			 * Le fragment de schéma suivant indique le contenu attendu
			 * figurant dans cette classe.
			 *
			 * <pre>
			 * &lt;complexType>
			 * &lt;complexContent>
			 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 * &lt;sequence>
			 * &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte"/>
			 * &lt;element name="dd_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
			 * &lt;element name="df_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
			 * &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
			 * &lt;element name="liste_cod_fact" minOccurs="0">
			 * &lt;complexType>
			 * &lt;complexContent>
			 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 * &lt;sequence>
			 * &lt;element name="val_cod_fact"
			 * type="{urn:ramq-gouv-qc-ca:RFP}Val_Cod_Fact_Type"
			 * maxOccurs="unbounded" minOccurs="0"/>
			 * &lt;/sequence>
			 * &lt;/restriction>
			 * &lt;/complexContent>
			 * &lt;/complexType>
			 * &lt;/element>
			 * &lt;/sequence>
			 * &lt;/restriction>
			 * &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 *
			 *
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder =
			{ "typFact", "ddUtilElmContx", "dfUtilElmContx", "codFactLieElmContx", "listeCodFact" })
			public static class UtilElmContx implements Serializable
			{

				// Code de type de fact
				@XmlElement(name = "typ_fact")
				protected byte typFact;

				// Date de debut d utilisation du code d element de contexte par
				// le type de fact
				@XmlElement(name = "dd_util_elm_contx", required = true)
				@XmlSchemaType(name = "date")
				protected XMLGregorianCalendar ddUtilElmContx;

				// Date de fin d utilisation du code d element de contexte par
				// le type de fact
				@XmlElement(name = "df_util_elm_contx")
				@XmlSchemaType(name = "date")
				protected XMLGregorianCalendar dfUtilElmContx;

				// Code associe au code d element de contexte
				@XmlElement(name = "cod_fact_lie_elm_contx")
				protected String codFactLieElmContx;

				// Liste de code de fact
				@XmlElement(name = "liste_cod_fact")
				protected ListeUtilElmContx.UtilElmContx.ListeCodFact listeCodFact;

				/**
				 * Obtient la valeur de la propriété typFact.
				 *
				 */
				public byte getTypFact()
				{
					return typFact;
				}

				/**
				 * Définit la valeur de la propriété typFact.
				 *
				 */
				public void setTypFact(byte value)
				{
					typFact = value;
				}

				/**
				 * Obtient la valeur de la propriété ddUtilElmContx.
				 *
				 * @return possible object is {@link XMLGregorianCalendar }
				 *
				 */
				public XMLGregorianCalendar getDdUtilElmContx()
				{
					return ddUtilElmContx;
				}

				/**
				 * Définit la valeur de la propriété ddUtilElmContx.
				 *
				 * @param value
				 *            allowed object is {@link XMLGregorianCalendar }
				 *
				 */
				public void setDdUtilElmContx(XMLGregorianCalendar value)
				{
					ddUtilElmContx = value;
				}

				/**
				 * Obtient la valeur de la propriété dfUtilElmContx.
				 *
				 * @return possible object is {@link XMLGregorianCalendar }
				 *
				 */
				public XMLGregorianCalendar getDfUtilElmContx()
				{
					return dfUtilElmContx;
				}

				/**
				 * Définit la valeur de la propriété dfUtilElmContx.
				 *
				 * @param value
				 *            allowed object is {@link XMLGregorianCalendar }
				 *
				 */
				public void setDfUtilElmContx(XMLGregorianCalendar value)
				{
					dfUtilElmContx = value;
				}

				/**
				 * Obtient la valeur de la propriété codFactLieElmContx.
				 *
				 * @return possible object is {@link String }
				 *
				 */
				public String getCodFactLieElmContx()
				{
					return codFactLieElmContx;
				}

				/**
				 * Définit la valeur de la propriété codFactLieElmContx.
				 *
				 * @param value
				 *            allowed object is {@link String }
				 *
				 */
				public void setCodFactLieElmContx(String value)
				{
					codFactLieElmContx = value;
				}

				/**
				 * Obtient la valeur de la propriété listeCodFact.
				 *
				 * @return possible object is
				 *         {@link ListeUtilElmContx.UtilElmContx.ListeCodFact }
				 *
				 */
				public ListeUtilElmContx.UtilElmContx.ListeCodFact getListeCodFact()
				{
					return listeCodFact;
				}

				/**
				 * Définit la valeur de la propriété listeCodFact.
				 *
				 * @param value
				 *            allowed object is
				 *            {@link ListeUtilElmContx.UtilElmContx.ListeCodFact }
				 *
				 */
				public void setListeCodFact(ListeUtilElmContx.UtilElmContx.ListeCodFact value)
				{
					listeCodFact = value;
				}

				/**
				 * <p>
				 * Classe Java pour anonymous complex type.
				 *
				 * <p>
				 * Le fragment de schéma suivant indique le contenu attendu
				 * figurant dans cette classe.
				 *
				 * <pre>
				 * &lt;complexType>
				 * &lt;complexContent>
				 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
				 * &lt;sequence>
				 * &lt;element name="val_cod_fact"
				 * type="{urn:ramq-gouv-qc-ca:RFP}Val_Cod_Fact_Type"
				 * maxOccurs="unbounded" minOccurs="0"/>
				 * &lt;/sequence>
				 * &lt;/restriction>
				 * &lt;/complexContent>
				 * &lt;/complexType>
				 * </pre>
				 *
				 *
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder =
				{ "content" })
				public static class ListeCodFact
				{

					@XmlElementRef(name = "val_cod_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
					@XmlMixed
					protected List<Serializable> content;

					/**
					 * Gets the value of the content property.
					 *
					 * <p>
					 * This accessor method returns a reference to the live
					 * list, not a snapshot. Therefore any modification you make
					 * to the returned list will be present inside the JAXB
					 * object. This is why there is not a <CODE>set</CODE>
					 * method for the content property.
					 *
					 * <p>
					 * For example, to add a new item, do as follows:
					 *
					 * <pre>
					 * getContent().add(newItem);
					 * </pre>
					 *
					 *
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link String } {@link JAXBElement }{@code <}
					 * {@link ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.ListeCodFact.ValCodFact }
					 * {@code >}
					 *
					 *
					 */
					public List<Serializable> getContent()
					{
						if (content == null)
						{
							content = new ArrayList<Serializable>();
						}
						return this.content;
					}

					/**
					 * <p>
					 * Classe Java pour anonymous complex type.
					 *
					 * <p>
					 * Le fragment de schéma suivant indique le contenu attendu
					 * figurant dans cette classe.
					 *
					 * <pre>
					 * &lt;complexType>
					 * &lt;complexContent>
					 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
					 * &lt;sequence>
					 * &lt;element name="cod_fact" type="{http://www.w3.org/2001/XMLSchema}long"/>
					 * &lt;element name="dd_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date"/>
					 * &lt;element name="df_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
					 * &lt;/sequence>
					 * &lt;/restriction>
					 * &lt;/complexContent>
					 * &lt;/complexType>
					 * </pre>
					 *
					 *
					 */
					@XmlAccessorType(XmlAccessType.FIELD)
					@XmlType(name = "", propOrder =
					{ "codFact", "ddEffecCodFact", "dfEffecCodFact" })
					public static class ValCodFact
					{

						// ﻿Code de fact SAIS
						@XmlElement(name = "cod_fact")
						protected long codFact;

						// Date de debut d effectivité du code de fact
						@XmlElement(name = "dd_effec_cod_fact", required = true)
						@XmlSchemaType(name = "date")
						protected XMLGregorianCalendar ddEffecCodFact;

						// Date de fin d effectivité du code de fact
						@XmlElement(name = "df_effec_cod_fact")
						@XmlSchemaType(name = "date")
						protected XMLGregorianCalendar dfEffecCodFact;

						/**
						 * Obtient la valeur de la propriété codFact.
						 *
						 */
						public long getCodFact()
						{
							return codFact;
						}

						/**
						 * Définit la valeur de la propriété codFact.
						 *
						 */
						public void setCodFact(long value)
						{
							codFact = value;
						}

						/**
						 * Obtient la valeur de la propriété ddEffecCodFact.
						 *
						 * @return possible object is
						 *         {@link XMLGregorianCalendar }
						 *
						 */
						public XMLGregorianCalendar getDdEffecCodFact()
						{
							return ddEffecCodFact;
						}

						/**
						 * Définit la valeur de la propriété ddEffecCodFact.
						 *
						 * @param value
						 *            allowed object is
						 *            {@link XMLGregorianCalendar }
						 *
						 */
						public void setDdEffecCodFact(XMLGregorianCalendar value)
						{
							ddEffecCodFact = value;
						}

						/**
						 * Obtient la valeur de la propriété dfEffecCodFact.
						 *
						 * @return possible object is
						 *         {@link XMLGregorianCalendar }
						 *
						 */
						public XMLGregorianCalendar getDfEffecCodFact()
						{
							return dfEffecCodFact;
						}

						/**
						 * Définit la valeur de la propriété dfEffecCodFact.
						 *
						 * @param value
						 *            allowed object is
						 *            {@link XMLGregorianCalendar }
						 *
						 */
						public void setDfEffecCodFact(XMLGregorianCalendar value)
						{
							dfEffecCodFact = value;
						}

					}

				}

			}

		}

	}

}

package ca.ralvivio.syra.xsd.valid.omni;

import ca.ralvivio.syra.xsd.valid.IElmMesur;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Code de fact Élement de regroupement des attributs comme ﻿des médecins
 * administrants, Médecins titulaire CSST, No autori,liste détails role, liste
 * détails rôle, liste des âges auxquels le code de fact est applicable selon le
 * catalog des rôles.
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
 &lt;element name="val_cod_fact" maxOccurs="unbounded">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="cod_fact" type="{http://www.w3.org/2001/XMLSchema}long"/>
 &lt;element name="des_cod_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
 &lt;element name="typ_cod_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
 &lt;element name="dd_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date"/>
 &lt;element name="df_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 &lt;element name="liste_attri" minOccurs="0">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="med_admn_csst"
 maxOccurs="unbounded" minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Cd_Med_Type"/>
 &lt;element name="en_cab_seulm"
 minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Ind_Type"/>
 &lt;element name="en_etab_seulm"
 minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Ind_Type"/>
 &lt;element name="no_autor" type="{urn:ramq-gouv-qc-ca:RFP}RACN_Type" minOccurs="0"/>
 &lt;element name="liste_elm_mesur" minOccurs="0">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="elm_mesur"
 minOccurs="0" maxOccurs="unbounded">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="cod_elm_mesur"
 type="{http://www.w3.org/2001/XMLSchema}integer"/>
 &lt;element name="nom_elm_mesur"
 type="{http://www.w3.org/2001/XMLSchema}string"/>
 &lt;element name="typ_unit_mes"
 type="{http://www.w3.org/2001/XMLSchema}string"/>
 &lt;element name="dd_effec_elm_mesur"
 type="{http://www.w3.org/2001/XMLSchema}date"/>
 &lt;element name="df_effec_elm_mesur"
 type="{http://www.w3.org/2001/XMLSchema}date"
 minOccurs="0"/>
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
 &lt;element name="liste_role" minOccurs="0">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="role"
 type="{urn:ramq-gouv-qc-ca:RFP}Role_Type"
 maxOccurs="unbounded" minOccurs="0"/>
 &lt;/sequence>
 &lt;/restriction>
 &lt;/complexContent>
 &lt;/complexType>
 &lt;/element>
 &lt;element name="liste_per_age" minOccurs="0">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="per_age" minOccurs="0" maxOccurs="unbounded">
 &lt;complexType>
 &lt;complexContent>
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 &lt;sequence>
 &lt;element name="typ_unit_mes_age" type="{http://www.w3.org/2001/XMLSchema}string"/>
 &lt;element name="age_limit_infe" type="{http://www.w3.org/2001/XMLSchema}short"/>
 &lt;element name="age_limit_sup" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 &lt;element name="dd_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date"/>
 &lt;element name="df_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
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
@XmlType(name = "", propOrder = { "codFichExtAideSais", "noVersiFich", "datExtr", "noEnten", "valCodFact" })
@XmlRootElement(name = "cod_fact")
public class CodFact
{

	// Code du fichier d aide sais
	@XmlElement(name = "cod_fich_ext_aide_sais", required = true)
	protected BigInteger codFichExtAideSais;

	// Version du fichier
	@XmlElement(name = "no_versi_fich", required = true)
	protected BigInteger noVersiFich;

	// Date d extract de la donnee
	@XmlElement(name = "dat_extr", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar datExtr;

	// Numero d'entente/de convention
	@XmlElement(name = "no_enten")
	protected byte noEnten;

	// Valeurs des données
	@XmlElement(name = "val_cod_fact", required = true)
	protected List<ValCodFact> valCodFact;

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
	 * Gets the value of the valCodFact property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the valCodFact property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getValCodFact().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CodFact.ValCodFact }
	 *
	 *
	 */
	public List<CodFact.ValCodFact> getValCodFact()
	{
		if (valCodFact == null)
		{
			valCodFact = new ArrayList<CodFact.ValCodFact>();
		}
		return this.valCodFact;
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
	 * &lt;element name="cod_fact" type="{http://www.w3.org/2001/XMLSchema}long"/>
	 * &lt;element name="des_cod_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="typ_cod_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="dd_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 * &lt;element name="df_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 * &lt;element name="liste_attri" minOccurs="0">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="med_admn_csst"
	 * maxOccurs="unbounded" minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Cd_Med_Type"/>
	 * &lt;element name="en_cab_seulm"
	 * minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Ind_Type"/>
	 * &lt;element name="en_etab_seulm"
	 * minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Ind_Type"/>
	 * &lt;element name="no_autor" type="{urn:ramq-gouv-qc-ca:RFP}RACN_Type" minOccurs="0"/>
	 * &lt;element name="liste_elm_mesur" minOccurs="0">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="elm_mesur"
	 * minOccurs="0" maxOccurs="unbounded">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="cod_elm_mesur"
	 * type="{http://www.w3.org/2001/XMLSchema}integer"/>
	 * &lt;element name="nom_elm_mesur"
	 * type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="typ_unit_mes"
	 * type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="dd_effec_elm_mesur"
	 * type="{http://www.w3.org/2001/XMLSchema}date"/>
	 * &lt;element name="df_effec_elm_mesur"
	 * type="{http://www.w3.org/2001/XMLSchema}date"
	 * minOccurs="0"/>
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
	 * &lt;element name="liste_role" minOccurs="0">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="role"
	 * type="{urn:ramq-gouv-qc-ca:RFP}Role_Type"
	 * maxOccurs="unbounded" minOccurs="0"/>
	 * &lt;/sequence>
	 * &lt;/restriction>
	 * &lt;/complexContent>
	 * &lt;/complexType>
	 * &lt;/element>
	 * &lt;element name="liste_per_age" minOccurs="0">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="per_age" minOccurs="0" maxOccurs="unbounded">
	 * &lt;complexType>
	 * &lt;complexContent>
	 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 * &lt;sequence>
	 * &lt;element name="typ_unit_mes_age" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 * &lt;element name="age_limit_infe" type="{http://www.w3.org/2001/XMLSchema}short"/>
	 * &lt;element name="age_limit_sup" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
	 * &lt;element name="dd_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 * &lt;element name="df_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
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
	@XmlType(name = "", propOrder = { "codFact", "desCodFact", "typCodFact", "ddEffecCodFact", "dfEffecCodFact", "listeAttri" })
	public static class ValCodFact implements Serializable
	{

		// Code de fact SAIS
		@XmlElement(name = "cod_fact")
		protected long codFact;

		// Description du code de fact saisn
		@XmlElement(name = "des_cod_fact", required = true)
		protected String desCodFact;

		// Code du type de cod fact saisn
		@XmlElement(name = "typ_cod_fact", required = true)
		protected String typCodFact;

		// Date de debut d' effective du code de fact (AAAA_MM_DD)
		@XmlElement(name = "dd_effec_cod_fact", required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar ddEffecCodFact;

		// Date de fin d' effective du code de fact (AAAA_MM_DD)
		@XmlElement(name = "df_effec_cod_fact")
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar dfEffecCodFact;

		// Liste des attributs du code de fact
		@XmlElement(name = "liste_attri")
		protected ListeAttri listeAttri;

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
		 * Obtient la valeur de la propriété desCodFact.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getDesCodFact()
		{
			return desCodFact;
		}

		/**
		 * Définit la valeur de la propriété desCodFact.
		 *
		 * @param value
		 *            allowed object is {@link String }
		 *
		 */
		public void setDesCodFact(String value)
		{
			desCodFact = value;
		}

		/**
		 * Obtient la valeur de la propriété typCodFact.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getTypCodFact()
		{
			return typCodFact;
		}

		/**
		 * Définit la valeur de la propriété typCodFact.
		 *
		 * @param value
		 *            allowed object is {@link String }
		 *
		 */
		public void setTypCodFact(String value)
		{
			typCodFact = value;
		}

		/**
		 * Obtient la valeur de la propriété ddEffecCodFact.
		 *
		 * @return possible object is {@link XMLGregorianCalendar }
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
		 *            allowed object is {@link XMLGregorianCalendar }
		 *
		 */
		public void setDdEffecCodFact(XMLGregorianCalendar value)
		{
			ddEffecCodFact = value;
		}

		/**
		 * Obtient la valeur de la propriété dfEffecCodFact.
		 *
		 * @return possible object is {@link XMLGregorianCalendar }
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
		 *            allowed object is {@link XMLGregorianCalendar }
		 *
		 */
		public void setDfEffecCodFact(XMLGregorianCalendar value)
		{
			dfEffecCodFact = value;
		}

		/**
		 * Obtient la valeur de la propriété listeAttri.
		 *
		 * @return possible object is {@link ListeAttri }
		 *
		 */
		public ListeAttri getListeAttri()
		{
			return listeAttri;
		}

		/**
		 * Définit la valeur de la propriété listeAttri.
		 *
		 * @param value
		 *            allowed object is {@link ListeAttri }
		 *
		 */
		public void setListeAttri(ListeAttri value)
		{
			listeAttri = value;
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
		 * &lt;element name="med_admn_csst"
		 * maxOccurs="unbounded" minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Cd_Med_Type"/>
		 * &lt;element name="en_cab_seulm"
		 * minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Ind_Type"/>
		 * &lt;element name="en_etab_seulm"
		 * minOccurs="0" type="{urn:ramq-gouv-qc-ca:RFP}Ind_Type"/>
		 * &lt;element name="no_autor" type="{urn:ramq-gouv-qc-ca:RFP}RACN_Type" minOccurs="0"/>
		 * &lt;element name="liste_elm_mesur" minOccurs="0">
		 * &lt;complexType>
		 * &lt;complexContent>
		 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 * &lt;sequence>
		 * &lt;element name="elm_mesur"
		 * minOccurs="0" maxOccurs="unbounded">
		 * &lt;complexType>
		 * &lt;complexContent>
		 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 * &lt;sequence>
		 * &lt;element name="cod_elm_mesur"
		 * type="{http://www.w3.org/2001/XMLSchema}integer"/>
		 * &lt;element name="nom_elm_mesur"
		 * type="{http://www.w3.org/2001/XMLSchema}string"/>
		 * &lt;element name="typ_unit_mes"
		 * type="{http://www.w3.org/2001/XMLSchema}string"/>
		 * &lt;element name="dd_effec_elm_mesur"
		 * type="{http://www.w3.org/2001/XMLSchema}date"/>
		 * &lt;element name="df_effec_elm_mesur"
		 * type="{http://www.w3.org/2001/XMLSchema}date"
		 * minOccurs="0"/>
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
		 * &lt;element name="liste_role" minOccurs="0">
		 * &lt;complexType>
		 * &lt;complexContent>
		 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 * &lt;sequence>
		 * &lt;element name="role"
		 * type="{urn:ramq-gouv-qc-ca:RFP}Role_Type"
		 * maxOccurs="unbounded" minOccurs="0"/>
		 * &lt;/sequence>
		 * &lt;/restriction>
		 * &lt;/complexContent>
		 * &lt;/complexType>
		 * &lt;/element>
		 * &lt;element name="liste_per_age" minOccurs="0">
		 * &lt;complexType>
		 * &lt;complexContent>
		 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 * &lt;sequence>
		 * &lt;element name="per_age" minOccurs="0" maxOccurs="unbounded">
		 * &lt;complexType>
		 * &lt;complexContent>
		 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 * &lt;sequence>
		 * &lt;element name="typ_unit_mes_age" type="{http://www.w3.org/2001/XMLSchema}string"/>
		 * &lt;element name="age_limit_infe" type="{http://www.w3.org/2001/XMLSchema}short"/>
		 * &lt;element name="age_limit_sup" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
		 * &lt;element name="dd_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date"/>
		 * &lt;element name="df_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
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
		{ "content" })
		public static class ListeAttri implements Serializable
		{

			@XmlElementRefs(
			{ @XmlElementRef(name = "med_admn_csst", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "en_cab_seulm", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "en_etab_seulm", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "no_autor", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "liste_elm_mesur", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false), @XmlElementRef(name = "liste_role", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "liste_per_age", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false) })
			@XmlMixed
			protected List<Serializable> content;

			/**
			 * Gets the value of the content property.
			 *
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there is
			 * not a <CODE>set</CODE> method for the content property.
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
			 * {@link CodFact.ValCodFact.ListeAttri.ListePerAge }{@code >} {@link JAXBElement }
			 * {@code <} {@link CodFact.ValCodFact.ListeAttri.ListeRole }{@code >} {@link JAXBElement }{@code <} {@link CodFact.ValCodFact.ListeAttri.ListeElmMesur }
			 * {@code >} {@link JAXBElement }{@code <}
			 * {@link String }{@code >}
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
			 * Le fragment de schéma suivant indique le contenu attendu figurant
			 * dans cette classe.
			 *
			 * <pre>
			 * &lt;complexType>
			 * &lt;complexContent>
			 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 * &lt;sequence>
			 * &lt;element name="elm_mesur"
			 * minOccurs="0" maxOccurs="unbounded">
			 * &lt;complexType>
			 * &lt;complexContent>
			 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 * &lt;sequence>
			 * &lt;element name="cod_elm_mesur"
			 * type="{http://www.w3.org/2001/XMLSchema}integer"/>
			 * &lt;element name="nom_elm_mesur"
			 * type="{http://www.w3.org/2001/XMLSchema}string"/>
			 * &lt;element name="typ_unit_mes"
			 * type="{http://www.w3.org/2001/XMLSchema}string"/>
			 * &lt;element name="dd_effec_elm_mesur"
			 * type="{http://www.w3.org/2001/XMLSchema}date"/>
			 * &lt;element name="df_effec_elm_mesur"
			 * type="{http://www.w3.org/2001/XMLSchema}date"
			 * minOccurs="0"/>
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
			{ "content" })
			public static class ListeElmMesur implements Serializable
			{

				@XmlElementRef(name = "elm_mesur", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				@XmlMixed
				protected List<Serializable> content;

				/**
				 * Gets the value of the content property.
				 *
				 * <p>
				 * This accessor method returns a reference to the live list, not
				 * a snapshot. Therefore any modification you make to the
				 * returned list will be present inside the JAXB object. This is
				 * why there is not a <CODE>set</CODE> method for the content
				 * property.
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
				 * {@link String } {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur }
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
				 * &lt;element name="cod_elm_mesur"
				 * type="{http://www.w3.org/2001/XMLSchema}integer"/>
				 * &lt;element name="nom_elm_mesur"
				 * type="{http://www.w3.org/2001/XMLSchema}string"/>
				 * &lt;element name="typ_unit_mes"
				 * type="{http://www.w3.org/2001/XMLSchema}string"/>
				 * &lt;element name="dd_effec_elm_mesur"
				 * type="{http://www.w3.org/2001/XMLSchema}date"/>
				 * &lt;element name="df_effec_elm_mesur"
				 * type="{http://www.w3.org/2001/XMLSchema}date"
				 * minOccurs="0"/>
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
				{ "codElmMesur", "nomElmMesur", "typUnitMes", "ddEffecElmMesur", "dfEffecElmMesur" })
				public static class ElmMesur implements IElmMesur
				{

					// Code d' element de mesur
					@XmlElement(name = "cod_elm_mesur")
					protected int codElmMesur;

					// Nom de d' element de mesur
					@XmlElement(name = "nom_elm_mesur", required = true)
					protected String nomElmMesur;

					// Type d' unitaire du element de mesur
					@XmlElement(name = "typ_unit_mes", required = true)
					protected String typUnitMes;

					// Date de debut d' effective de l' element de mesure
					// (AAAA_MM_DD)
					@XmlElement(name = "dd_effec_elm_mesur", required = true)
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar ddEffecElmMesur;

					// Date de fin d' effective de l' element de mesure
					// (AAAA_MM_DD)
					@XmlElement(name = "df_effec_elm_mesur")
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar dfEffecElmMesur;

					/**
					 * Obtient la valeur de la propriété codElmMesur.
					 *
					 */
					@Override
					public int getCodElmMesur()
					{
						return codElmMesur;
					}

					/**
					 * Définit la valeur de la propriété codElmMesur.
					 *
					 */
					@Override
					public void setCodElmMesur(int value)
					{
						codElmMesur = value;
					}

					/**
					 * Obtient la valeur de la propriété nomElmMesur.
					 *
					 * @return possible object is {@link String }
					 *
					 */
					@Override
					public String getNomElmMesur()
					{
						return nomElmMesur;
					}

					/**
					 * Définit la valeur de la propriété nomElmMesur.
					 *
					 * @param value
					 *            allowed object is {@link String }
					 *
					 */
					@Override
					public void setNomElmMesur(String value)
					{
						nomElmMesur = value;
					}

					/**
					 * Obtient la valeur de la propriété typUnitMes.
					 *
					 * @return possible object is {@link String }
					 *
					 */
					@Override
					public String getTypUnitMes()
					{
						return typUnitMes;
					}

					/**
					 * Définit la valeur de la propriété typUnitMes.
					 *
					 * @param value
					 *            allowed object is {@link String }
					 *
					 */
					@Override
					public void setTypUnitMes(String value)
					{
						typUnitMes = value;
					}

					/**
					 * Obtient la valeur de la propriété ddEffecElmMesur.
					 *
					 * @return possible object is {@link XMLGregorianCalendar }
					 *
					 */
					@Override
					public XMLGregorianCalendar getDdEffecElmMesur()
					{
						return ddEffecElmMesur;
					}

					/**
					 * Définit la valeur de la propriété ddEffecElmMesur.
					 *
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 *
					 */
					@Override
					public void setDdEffecElmMesur(XMLGregorianCalendar value)
					{
						ddEffecElmMesur = value;
					}

					/**
					 * Obtient la valeur de la propriété dfEffecElmMesur.
					 *
					 * @return possible object is {@link XMLGregorianCalendar }
					 *
					 */
					@Override
					public XMLGregorianCalendar getDfEffecElmMesur()
					{
						return dfEffecElmMesur;
					}

					/**
					 * Définit la valeur de la propriété dfEffecElmMesur.
					 *
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 *
					 */
					@Override
					public void setDfEffecElmMesur(XMLGregorianCalendar value)
					{
						dfEffecElmMesur = value;
					}

				}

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
			 * &lt;element name="per_age" minOccurs="0" maxOccurs="unbounded">
			 * &lt;complexType>
			 * &lt;complexContent>
			 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 * &lt;sequence>
			 * &lt;element name="typ_unit_mes_age" type="{http://www.w3.org/2001/XMLSchema}string"/>
			 * &lt;element name="age_limit_infe" type="{http://www.w3.org/2001/XMLSchema}short"/>
			 * &lt;element name="age_limit_sup" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
			 * &lt;element name="dd_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date"/>
			 * &lt;element name="df_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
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
			{ "content" })
			public static class ListePerAge implements Serializable
			{

				@XmlElementRef(name = "per_age", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				@XmlMixed
				protected List<Serializable> content;

				/**
				 * Gets the value of the content property.
				 *
				 * <p>
				 * This accessor method returns a reference to the live list, not
				 * a snapshot. Therefore any modification you make to the
				 * returned list will be present inside the JAXB object. This is
				 * why there is not a <CODE>set</CODE> method for the content
				 * property.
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
				 * {@link String } {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge }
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
				 * &lt;element name="typ_unit_mes_age" type="{http://www.w3.org/2001/XMLSchema}string"/>
				 * &lt;element name="age_limit_infe" type="{http://www.w3.org/2001/XMLSchema}short"/>
				 * &lt;element name="age_limit_sup" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
				 * &lt;element name="dd_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date"/>
				 * &lt;element name="df_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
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
				{ "typUnitMesAge", "ageLimitInfe", "ageLimitSup", "ddEffecPerAge", "dfEffecPerAge" })
				public static class PerAge implements Serializable
				{

					@XmlElement(name = "typ_unit_mes_age", required = true)
					protected String typUnitMesAge;
					@XmlElement(name = "age_limit_infe")
					protected short ageLimitInfe;
					@XmlElement(name = "age_limit_sup")
					protected Short ageLimitSup;
					@XmlElement(name = "dd_effec_per_age", required = true)
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar ddEffecPerAge;
					@XmlElement(name = "df_effec_per_age")
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar dfEffecPerAge;

					/**
					 * Obtient la valeur de la propriété typUnitMesAge.
					 *
					 * @return possible object is {@link String }
					 *
					 */
					public String getTypUnitMesAge()
					{
						return typUnitMesAge;
					}

					/**
					 * Définit la valeur de la propriété typUnitMesAge.
					 *
					 * @param value
					 *            allowed object is {@link String }
					 *
					 */
					public void setTypUnitMesAge(String value)
					{
						typUnitMesAge = value;
					}

					/**
					 * Obtient la valeur de la propriété ageLimitInfe.
					 *
					 */
					public short getAgeLimitInfe()
					{
						return ageLimitInfe;
					}

					/**
					 * Définit la valeur de la propriété ageLimitInfe.
					 *
					 */
					public void setAgeLimitInfe(short value)
					{
						ageLimitInfe = value;
					}

					/**
					 * Obtient la valeur de la propriété ageLimitSup.
					 *
					 * @return possible object is {@link Short }
					 *
					 */
					public Short getAgeLimitSup()
					{
						return ageLimitSup;
					}

					/**
					 * Définit la valeur de la propriété ageLimitSup.
					 *
					 * @param value
					 *            allowed object is {@link Short }
					 *
					 */
					public void setAgeLimitSup(Short value)
					{
						ageLimitSup = value;
					}

					/**
					 * Obtient la valeur de la propriété ddEffecPerAge.
					 *
					 * @return possible object is {@link XMLGregorianCalendar }
					 *
					 */
					public XMLGregorianCalendar getDdEffecPerAge()
					{
						return ddEffecPerAge;
					}

					/**
					 * Définit la valeur de la propriété ddEffecPerAge.
					 *
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 *
					 */
					public void setDdEffecPerAge(XMLGregorianCalendar value)
					{
						ddEffecPerAge = value;
					}

					/**
					 * Obtient la valeur de la propriété dfEffecPerAge.
					 *
					 * @return possible object is {@link XMLGregorianCalendar }
					 *
					 */
					public XMLGregorianCalendar getDfEffecPerAge()
					{
						return dfEffecPerAge;
					}

					/**
					 * Définit la valeur de la propriété dfEffecPerAge.
					 *
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 *
					 */
					public void setDfEffecPerAge(XMLGregorianCalendar value)
					{
						dfEffecPerAge = value;
					}

				}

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
			 * &lt;element name="role"
			 * type="{urn:ramq-gouv-qc-ca:RFP}Role_Type"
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
			public static class ListeRole implements Serializable
			{

				@XmlElementRef(name = "role", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				@XmlMixed
				protected List<Serializable> content;

				/**
				 * Gets the value of the content property.
				 *
				 * <p>
				 * This accessor method returns a reference to the live list, not
				 * a snapshot. Therefore any modification you make to the
				 * returned list will be present inside the JAXB object. This is
				 * why there is not a <CODE>set</CODE> method for the content
				 * property.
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
				 * {@link String } {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeRole.Role }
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
				 * &lt;element name="cod_role" type="{http://www.w3.org/2001/XMLSchema}integer"/>
				 * &lt;element name="nom_role" type="{http://www.w3.org/2001/XMLSchema}string"/>
				 * &lt;element name="dd_effec_role" type="{http://www.w3.org/2001/XMLSchema}date"/>
				 * &lt;element name="df_effec_role" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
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
				{ "codRole", "nomRole", "ddEffecRole", "dfEffecRole" })
				public static class Role implements Serializable
				{

					// Code de role
					@XmlElement(name = "cod_role", required = true)
					protected BigInteger codRole;

					// Nom de role
					@XmlElement(name = "nom_role", required = true)
					protected String nomRole;

					// Date de debut d’effectivité du role
					@XmlElement(name = "dd_effec_role", required = true)
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar ddEffecRole;

					// Date de fin d' effectivité du role
					@XmlElement(name = "df_effec_role")
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar dfEffecRole;

					/**
					 * Obtient la valeur de la propriété codRole.
					 *
					 * @return possible object is {@link BigInteger }
					 *
					 */
					public BigInteger getCodRole()
					{
						return codRole;
					}

					/**
					 * Définit la valeur de la propriété codRole.
					 *
					 * @param value
					 *            allowed object is {@link BigInteger }
					 *
					 */
					public void setCodRole(BigInteger value)
					{
						codRole = value;
					}

					/**
					 * Obtient la valeur de la propriété nomRole.
					 *
					 * @return possible object is {@link String }
					 *
					 */
					public String getNomRole()
					{
						return nomRole;
					}

					/**
					 * Définit la valeur de la propriété nomRole.
					 *
					 * @param value
					 *            allowed object is {@link String }
					 *
					 */
					public void setNomRole(String value)
					{
						nomRole = value;
					}

					/**
					 * Obtient la valeur de la propriété ddEffecRole.
					 *
					 * @return possible object is {@link XMLGregorianCalendar }
					 *
					 */
					public XMLGregorianCalendar getDdEffecRole()
					{
						return ddEffecRole;
					}

					/**
					 * Définit la valeur de la propriété ddEffecRole.
					 *
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 *
					 */
					public void setDdEffecRole(XMLGregorianCalendar value)
					{
						ddEffecRole = value;
					}

					/**
					 * Obtient la valeur de la propriété dfEffecRole.
					 *
					 * @return possible object is {@link XMLGregorianCalendar }
					 *
					 */
					public XMLGregorianCalendar getDfEffecRole()
					{
						return dfEffecRole;
					}

					/**
					 * Définit la valeur de la propriété dfEffecRole.
					 *
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 *
					 */
					public void setDfEffecRole(XMLGregorianCalendar value)
					{
						dfEffecRole = value;
					}

				}

			}

		}

	}

}

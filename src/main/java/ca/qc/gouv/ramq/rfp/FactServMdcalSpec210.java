package ca.qc.gouv.ramq.rfp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB reads and writes the fields directly, not the getters and setters, so logic added to an
 * accessor is skipped on both marshal and unmarshal. propOrder fixes the element order on output
 * and must name every mapped field. The elements inherited from TypFact are written before these.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lieuConsi", "listePersObjetFact", "noAutor", "dhdPerTravProf", "dhdInterAutreMd",
		"listeElmContx", "indFactAssocDr", "listeLigneFactServMdcalSpec" })
public class FactServMdcalSpec210
		extends TypFact
{

	// required = true only marks the element as required in the schema. A null lieuConsi is left
	// out when marshalling unless a schema is set on the marshaller.
	@XmlElement(name = "lieu_consi", required = true)
	protected FactServMdcalSpec210.LieuConsi lieuConsi;
	@XmlElement(name = "liste_pers_objet_fact")
	protected FactServMdcalSpec210.ListePersObjetFact listePersObjetFact;
	// The JAXBElement wrapper keeps three states apart. A null field writes no no_autor element. A
	// JAXBElement marked nil writes an empty nil element. Any other value writes the string. The
	// element name must stay no_autor in namespace urn:ramq-gouv-qc-ca:RFP, or the reference will
	// not match when reading or writing.
	@XmlElementRef(name = "no_autor", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<String> noAutor;
	// The written form depends on which calendar fields are set. Date fields alone give a date,
	// and adding time fields gives a date-time. A timezone appears only when one is set on the
	// calendar.
	@XmlElementRef(name = "dhd_per_trav_prof", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<XMLGregorianCalendar> dhdPerTravProf;
	@XmlElementRef(name = "dhd_inter_autre_md", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<XMLGregorianCalendar> dhdInterAutreMd;
	@XmlElement(name = "liste_elm_contx")
	protected FactServMdcalSpec210.ListeElmContx listeElmContx;
	// A Boolean inside the JAXBElement is written as true or false. A null field writes no element
	// at all.
	@XmlElementRef(name = "ind_fact_assoc_dr", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<Boolean> indFactAssocDr;
	// As with lieuConsi, a null value is omitted rather than rejected. An instance whose inner
	// list is empty still writes an empty liste_ligne_fact_serv_mdcal_spec element.
	@XmlElement(name = "liste_ligne_fact_serv_mdcal_spec", required = true)
	protected FactServMdcalSpec210.ListeLigneFactServMdcalSpec listeLigneFactServMdcalSpec;

	/**
	 * Gets the value of the lieuConsi property.
	 * 
	 * @return possible object is
	 *         {@link FactServMdcalSpec210.LieuConsi }
	 * 
	 */
	public FactServMdcalSpec210.LieuConsi getLieuConsi() {
		return lieuConsi;
	}

	/**
	 * Sets the value of the lieuConsi property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link FactServMdcalSpec210.LieuConsi }
	 * 
	 */
	public void setLieuConsi(FactServMdcalSpec210.LieuConsi value) {
		// The reference is stored as given and no copy is taken, so later changes to the passed
		// object show up in the output.
		this.lieuConsi = value;
	}

	/**
	 * Gets the value of the listePersObjetFact property.
	 * 
	 * @return possible object is
	 *         {@link FactServMdcalSpec210.ListePersObjetFact }
	 * 
	 */
	public FactServMdcalSpec210.ListePersObjetFact getListePersObjetFact() {
		return listePersObjetFact;
	}

	/**
	 * Sets the value of the listePersObjetFact property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link FactServMdcalSpec210.ListePersObjetFact }
	 * 
	 */
	public void setListePersObjetFact(FactServMdcalSpec210.ListePersObjetFact value) {
		this.listePersObjetFact = value;
	}

	/**
	 * Gets the value of the noAutor property.
	 * 
	 * @return possible object is
	 *         {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getNoAutor() {
		return noAutor;
	}

	/**
	 * Sets the value of the noAutor property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setNoAutor(JAXBElement<String> value) {
		// The same reference is kept, so changing the value inside the passed JAXBElement later
		// changes what is written.
		this.noAutor = ((JAXBElement<String>) value);
	}

	/**
	 * Gets the value of the dhdPerTravProf property.
	 * 
	 * @return possible object is
	 *         {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
	 * 
	 */
	public JAXBElement<XMLGregorianCalendar> getDhdPerTravProf() {
		return dhdPerTravProf;
	}

	/**
	 * Sets the value of the dhdPerTravProf property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
	 * 
	 */
	public void setDhdPerTravProf(JAXBElement<XMLGregorianCalendar> value) {
		this.dhdPerTravProf = ((JAXBElement<XMLGregorianCalendar>) value);
	}

	/**
	 * Gets the value of the dhdInterAutreMd property.
	 * 
	 * @return possible object is
	 *         {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
	 * 
	 */
	public JAXBElement<XMLGregorianCalendar> getDhdInterAutreMd() {
		return dhdInterAutreMd;
	}

	/**
	 * Sets the value of the dhdInterAutreMd property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
	 * 
	 */
	public void setDhdInterAutreMd(JAXBElement<XMLGregorianCalendar> value) {
		this.dhdInterAutreMd = ((JAXBElement<XMLGregorianCalendar>) value);
	}

	/**
	 * Gets the value of the listeElmContx property.
	 * 
	 * @return possible object is
	 *         {@link FactServMdcalSpec210.ListeElmContx }
	 * 
	 */
	public FactServMdcalSpec210.ListeElmContx getListeElmContx() {
		return listeElmContx;
	}

	/**
	 * Sets the value of the listeElmContx property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link FactServMdcalSpec210.ListeElmContx }
	 * 
	 */
	public void setListeElmContx(FactServMdcalSpec210.ListeElmContx value) {
		this.listeElmContx = value;
	}

	/**
	 * Gets the value of the indFactAssocDr property.
	 * 
	 * @return possible object is
	 *         {@link JAXBElement }{@code <}{@link Boolean }{@code >}
	 * 
	 */
	public JAXBElement<Boolean> getIndFactAssocDr() {
		return indFactAssocDr;
	}

	/**
	 * Sets the value of the indFactAssocDr property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link JAXBElement }{@code <}{@link Boolean }{@code >}
	 * 
	 */
	public void setIndFactAssocDr(JAXBElement<Boolean> value) {
		this.indFactAssocDr = ((JAXBElement<Boolean>) value);
	}

	/**
	 * Gets the value of the listeLigneFactServMdcalSpec property.
	 * 
	 * @return possible object is
	 *         {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec }
	 * 
	 */
	public FactServMdcalSpec210.ListeLigneFactServMdcalSpec getListeLigneFactServMdcalSpec() {
		return listeLigneFactServMdcalSpec;
	}

	/**
	 * Sets the value of the listeLigneFactServMdcalSpec property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec }
	 * 
	 */
	public void setListeLigneFactServMdcalSpec(FactServMdcalSpec210.ListeLigneFactServMdcalSpec value) {
		this.listeLigneFactServMdcalSpec = value;
	}

	// Nothing here keeps lieuPhys and lieuGeo apart: both, one or neither may be set. Each
	// non-null one is written, lieu_phys before lieu_geo.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "lieuPhys", "lieuGeo" })
	public static class LieuConsi {

		@XmlElement(name = "lieu_phys")
		protected TypLieuPhysSpec lieuPhys;
		@XmlElement(name = "lieu_geo")
		protected TypLieuGeoSpec lieuGeo;

		/**
		 * Gets the value of the lieuPhys property.
		 * 
		 * @return possible object is
		 *         {@link TypLieuPhysSpec }
		 * 
		 */
		public TypLieuPhysSpec getLieuPhys() {
			return lieuPhys;
		}

		/**
		 * Sets the value of the lieuPhys property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link TypLieuPhysSpec }
		 * 
		 */
		public void setLieuPhys(TypLieuPhysSpec value) {
			this.lieuPhys = value;
		}

		/**
		 * Gets the value of the lieuGeo property.
		 * 
		 * @return possible object is
		 *         {@link TypLieuGeoSpec }
		 * 
		 */
		public TypLieuGeoSpec getLieuGeo() {
			return lieuGeo;
		}

		/**
		 * Sets the value of the lieuGeo property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link TypLieuGeoSpec }
		 * 
		 */
		public void setLieuGeo(TypLieuGeoSpec value) {
			this.lieuGeo = value;
		}

	}

	// This is the context list at the invoice level. Its items carry codFactLieElmContx, unlike
	// the line-level class with the same simple name.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "elmContx" })
	public static class ListeElmContx {

		@XmlElement(name = "elm_contx")
		protected List<FactServMdcalSpec210.ListeElmContx.ElmContx> elmContx;

		/**
		 * Gets the value of the elmContx property.
		 * 
		 * <p>This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the elmContx property.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 *    getElmContx().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list {@link FactServMdcalSpec210.ListeElmContx.ElmContx }
		 * 
		 * 
		 */
		public List<FactServMdcalSpec210.ListeElmContx.ElmContx> getElmContx() {
			// The list is created on first read and then kept, so this never returns null. An
			// empty list writes no elm_contx children, but the wrapper element is still written
			// whenever this object is set on its parent.
			if (elmContx == null) {
				elmContx = new ArrayList<FactServMdcalSpec210.ListeElmContx.ElmContx>();
			}
			return this.elmContx;
		}

		// Elements from TypElmContx are written first, then cod_fact_lie_elm_contx.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "codFactLieElmContx" })
		public static class ElmContx
				extends TypElmContx
		{

			// BigInteger holds an integer of any size, so reading a long code cannot overflow. A
			// null field leaves the element out.
			@XmlElementRef(name = "cod_fact_lie_elm_contx", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigInteger> codFactLieElmContx;

			/**
			 * Gets the value of the codFactLieElmContx property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
			 * 
			 */
			public JAXBElement<BigInteger> getCodFactLieElmContx() {
				return codFactLieElmContx;
			}

			/**
			 * Sets the value of the codFactLieElmContx property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
			 * 
			 */
			public void setCodFactLieElmContx(JAXBElement<BigInteger> value) {
				this.codFactLieElmContx = ((JAXBElement<BigInteger>) value);
			}

		}

	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "ligneFactServMdcalSpec" })
	public static class ListeLigneFactServMdcalSpec {

		// Items are written in list order, one ligne_fact_serv_mdcal_spec element each.
		@XmlElement(name = "ligne_fact_serv_mdcal_spec")
		protected List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec> ligneFactServMdcalSpec;

		/**
		 * Gets the value of the ligneFactServMdcalSpec property.
		 * 
		 * <p>This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the ligneFactServMdcalSpec property.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 *    getLigneFactServMdcalSpec().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec }
		 * 
		 * 
		 */
		public List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec> getLigneFactServMdcalSpec() {
			if (ligneFactServMdcalSpec == null) {
				ligneFactServMdcalSpec = new ArrayList<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec>();
			}
			return this.ligneFactServMdcalSpec;
		}

		// Elements from TypLigne come before these ten, in the order given by propOrder. Moving a
		// name in that list moves the element in the output.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "codRole", "dhdElmFact", "dhfElmFact", "codRefreSituSpeci", "listeElmMesur",
				"listeElmContx", "lieuEnRefre", "refreAutreProf", "mntPrcuPatnt", "codOmim" })
		public static class LigneFactServMdcalSpec
				extends TypLigne
		{

			// This is a plain String, not a JAXBElement, so it can only be present or absent
			// (null) and cannot be written as nil. The required flag does not stop a null from
			// being marshalled.
			@XmlElement(name = "cod_role", required = true)
			protected String codRole;
			@XmlElementRef(name = "dhd_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<XMLGregorianCalendar> dhdElmFact;
			@XmlElementRef(name = "dhf_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<XMLGregorianCalendar> dhfElmFact;
			// Integer rather than int, so absence is expressed by a null field and not by 0.
			@XmlElementRef(name = "cod_refre_situ_speci", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> codRefreSituSpeci;
			@XmlElement(name = "liste_elm_mesur")
			protected FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur listeElmMesur;
			// This ListeElmContx is the class nested in LigneFactServMdcalSpec, not the
			// invoice-level one. The two are not interchangeable despite sharing a simple name.
			@XmlElement(name = "liste_elm_contx")
			protected FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx listeElmContx;
			@XmlElement(name = "lieu_en_refre")
			protected TypLieuRefreSpec lieuEnRefre;
			@XmlElement(name = "refre_autre_prof")
			protected FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf refreAutreProf;
			// BigDecimal keeps its scale when written. For example, new BigDecimal("12.50") is
			// written as 12.50 and new BigDecimal("12.5") as 12.5.
			@XmlElementRef(name = "mnt_prcu_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigDecimal> mntPrcuPatnt;
			@XmlElementRef(name = "cod_omim", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigInteger> codOmim;

			/**
			 * Gets the value of the codRole property.
			 * 
			 * @return possible object is
			 *         {@link String }
			 * 
			 */
			public String getCodRole() {
				return codRole;
			}

			/**
			 * Sets the value of the codRole property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link String }
			 * 
			 */
			public void setCodRole(String value) {
				this.codRole = value;
			}

			/**
			 * Gets the value of the dhdElmFact property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
			 * 
			 */
			public JAXBElement<XMLGregorianCalendar> getDhdElmFact() {
				return dhdElmFact;
			}

			/**
			 * Sets the value of the dhdElmFact property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
			 * 
			 */
			public void setDhdElmFact(JAXBElement<XMLGregorianCalendar> value) {
				this.dhdElmFact = ((JAXBElement<XMLGregorianCalendar>) value);
			}

			/**
			 * Gets the value of the dhfElmFact property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
			 * 
			 */
			public JAXBElement<XMLGregorianCalendar> getDhfElmFact() {
				return dhfElmFact;
			}

			/**
			 * Sets the value of the dhfElmFact property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
			 * 
			 */
			public void setDhfElmFact(JAXBElement<XMLGregorianCalendar> value) {
				this.dhfElmFact = ((JAXBElement<XMLGregorianCalendar>) value);
			}

			/**
			 * Gets the value of the codRefreSituSpeci property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link Integer }{@code >}
			 * 
			 */
			public JAXBElement<Integer> getCodRefreSituSpeci() {
				return codRefreSituSpeci;
			}

			/**
			 * Sets the value of the codRefreSituSpeci property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link Integer }{@code >}
			 * 
			 */
			public void setCodRefreSituSpeci(JAXBElement<Integer> value) {
				this.codRefreSituSpeci = ((JAXBElement<Integer>) value);
			}

			/**
			 * Gets the value of the listeElmMesur property.
			 * 
			 * @return possible object is
			 *         {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur }
			 * 
			 */
			public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur getListeElmMesur() {
				return listeElmMesur;
			}

			/**
			 * Sets the value of the listeElmMesur property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur }
			 * 
			 */
			public void setListeElmMesur(FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur value) {
				this.listeElmMesur = value;
			}

			/**
			 * Gets the value of the listeElmContx property.
			 * 
			 * @return possible object is
			 *         {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx }
			 * 
			 */
			public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx getListeElmContx() {
				return listeElmContx;
			}

			/**
			 * Sets the value of the listeElmContx property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx }
			 * 
			 */
			public void setListeElmContx(FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx value) {
				this.listeElmContx = value;
			}

			/**
			 * Gets the value of the lieuEnRefre property.
			 * 
			 * @return possible object is
			 *         {@link TypLieuRefreSpec }
			 * 
			 */
			public TypLieuRefreSpec getLieuEnRefre() {
				return lieuEnRefre;
			}

			/**
			 * Sets the value of the lieuEnRefre property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link TypLieuRefreSpec }
			 * 
			 */
			public void setLieuEnRefre(TypLieuRefreSpec value) {
				this.lieuEnRefre = value;
			}

			/**
			 * Gets the value of the refreAutreProf property.
			 * 
			 * @return possible object is
			 *         {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf }
			 * 
			 */
			public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf getRefreAutreProf() {
				return refreAutreProf;
			}

			/**
			 * Sets the value of the refreAutreProf property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf }
			 * 
			 */
			public void setRefreAutreProf(FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf value) {
				this.refreAutreProf = value;
			}

			/**
			 * Gets the value of the mntPrcuPatnt property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
			 * 
			 */
			public JAXBElement<BigDecimal> getMntPrcuPatnt() {
				return mntPrcuPatnt;
			}

			/**
			 * Sets the value of the mntPrcuPatnt property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
			 * 
			 */
			public void setMntPrcuPatnt(JAXBElement<BigDecimal> value) {
				this.mntPrcuPatnt = ((JAXBElement<BigDecimal>) value);
			}

			/**
			 * Gets the value of the codOmim property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
			 * 
			 */
			public JAXBElement<BigInteger> getCodOmim() {
				return codOmim;
			}

			/**
			 * Sets the value of the codOmim property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
			 * 
			 */
			public void setCodOmim(JAXBElement<BigInteger> value) {
				this.codOmim = ((JAXBElement<BigInteger>) value);
			}

			// This is the line-level context list. Its items are the empty ElmContx below, so
			// codFactLieElmContx cannot be set at this level.
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "elmContx" })
			public static class ListeElmContx {

				@XmlElement(name = "elm_contx")
				protected List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx> elmContx;

				/**
				 * Gets the value of the elmContx property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a
				 * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
				 * object. This is why there is not a <CODE>set</CODE> method for the elmContx property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 *    getElmContx().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx }
				 * 
				 * 
				 */
				public List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx> getElmContx() {
					if (elmContx == null) {
						elmContx = new ArrayList<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx>();
					}
					return this.elmContx;
				}

				// This class adds no field, so all its content comes from TypElmContx. It exists
				// so that the line-level elm_contx has a Java type distinct from the invoice-level
				// one.
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "")
				public static class ElmContx
						extends TypElmContx
				{


				}

			}


			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "elmMesur" })
			public static class ListeElmMesur {

				// Items are TypElmMesur objects directly, with no nested subclass. An empty list
				// writes liste_elm_mesur with no children.
				@XmlElement(name = "elm_mesur")
				protected List<TypElmMesur> elmMesur;

				/**
				 * Gets the value of the elmMesur property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a
				 * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
				 * object. This is why there is not a <CODE>set</CODE> method for the elmMesur property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 *    getElmMesur().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list {@link TypElmMesur }
				 * 
				 * 
				 */
				public List<TypElmMesur> getElmMesur() {
					if (elmMesur == null) {
						elmMesur = new ArrayList<TypElmMesur>();
					}
					return this.elmMesur;
				}

			}


			// Written in the order typ_refre_autre_prof, info_prof_refre, dh_dem_cnsul.
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "typRefreAutreProf", "infoProfRefre", "dhDemCnsul" })
			public static class RefreAutreProf {

				// A primitive int cannot be absent. It defaults to 0, and typ_refre_autre_prof is
				// always written, even when it was never set.
				@XmlElement(name = "typ_refre_autre_prof")
				protected int typRefreAutreProf;
				// A null value is written as a missing info_prof_refre element; the required flag
				// does not stop marshalling.
				@XmlElement(name = "info_prof_refre", required = true)
				protected FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre;
				@XmlElementRef(name = "dh_dem_cnsul", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				protected JAXBElement<XMLGregorianCalendar> dhDemCnsul;

				/**
				 * Gets the value of the typRefreAutreProf property.
				 * 
				 */
				public int getTypRefreAutreProf() {
					return typRefreAutreProf;
				}

				/**
				 * Sets the value of the typRefreAutreProf property.
				 * 
				 */
				public void setTypRefreAutreProf(int value) {
					this.typRefreAutreProf = value;
				}

				/**
				 * Gets the value of the infoProfRefre property.
				 * 
				 * @return possible object is
				 *         {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre }
				 * 
				 */
				public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre getInfoProfRefre() {
					return infoProfRefre;
				}

				/**
				 * Sets the value of the infoProfRefre property.
				 * 
				 * @param value
				 *            allowed object is
				 *            {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre }
				 * 
				 */
				public void setInfoProfRefre(FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre value) {
					this.infoProfRefre = value;
				}

				/**
				 * Gets the value of the dhDemCnsul property.
				 * 
				 * @return possible object is
				 *         {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
				 * 
				 */
				public JAXBElement<XMLGregorianCalendar> getDhDemCnsul() {
					return dhDemCnsul;
				}

				/**
				 * Sets the value of the dhDemCnsul property.
				 * 
				 * @param value
				 *            allowed object is
				 *            {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
				 * 
				 */
				public void setDhDemCnsul(JAXBElement<XMLGregorianCalendar> value) {
					this.dhDemCnsul = ((JAXBElement<XMLGregorianCalendar>) value);
				}


				// profRefreConnu and profRefreNonConnu are both nullable, and nothing here makes
				// them exclusive. Each non-null one is written, prof_refre_connu first.
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "profRefreConnu", "profRefreNonConnu" })
				public static class InfoProfRefre {

					@XmlElement(name = "prof_refre_connu")
					protected TypProf profRefreConnu;
					@XmlElement(name = "prof_refre_non_connu")
					protected TypProfNonConnu profRefreNonConnu;

					/**
					 * Gets the value of the profRefreConnu property.
					 * 
					 * @return possible object is
					 *         {@link TypProf }
					 * 
					 */
					public TypProf getProfRefreConnu() {
						return profRefreConnu;
					}

					/**
					 * Sets the value of the profRefreConnu property.
					 * 
					 * @param value
					 *            allowed object is
					 *            {@link TypProf }
					 * 
					 */
					public void setProfRefreConnu(TypProf value) {
						this.profRefreConnu = value;
					}

					/**
					 * Gets the value of the profRefreNonConnu property.
					 * 
					 * @return possible object is
					 *         {@link TypProfNonConnu }
					 * 
					 */
					public TypProfNonConnu getProfRefreNonConnu() {
						return profRefreNonConnu;
					}

					/**
					 * Sets the value of the profRefreNonConnu property.
					 * 
					 * @param value
					 *            allowed object is
					 *            {@link TypProfNonConnu }
					 * 
					 */
					public void setProfRefreNonConnu(TypProfNonConnu value) {
						this.profRefreNonConnu = value;
					}

				}

			}

		}

	}


	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt" })
	public static class ListePersObjetFact {

		// Each item's runtime class picks its element name, so the list may mix the four Pers
		// classes in any order, and list order is XML order. No element name is declared here for
		// any other class, so such an item cannot be written as one of these four.
		@XmlElements({
				@XmlElement(name = "pers_patnt_avec_idt", type = FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt.class),
				@XmlElement(name = "pers_patnt_sans_idt", type = FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.class),
				@XmlElement(name = "pers_autre_avec_idt", type = FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt.class),
				@XmlElement(name = "pers_autre_sans_idt", type = FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt.class)
		})
		protected List<Object> persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;

		/**
		 * Gets the value of the persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
		 * 
		 * <p>This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 *    getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt }
		 * {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt }
		 * {@link FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt }
		 * {@link FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt }
		 * 
		 * 
		 */
		public List<Object> getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt() {
			// Lists are created lazily here as elsewhere, so this never returns null. An empty
			// list leaves liste_pers_objet_fact with no children.
			if (persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt == null) {
				persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt = new ArrayList<Object>();
			}
			return this.persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;
		}

		// PersAutreAvecIdt and PersAutreSansIdt add the same typPersAutre field but extend
		// different classes (TypIdPersAutre and TypInfoPers), so their inherited elements differ.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "typPersAutre" })
		public static class PersAutreAvecIdt
				extends TypIdPersAutre
		{

			// Integer inside a JAXBElement, so a null field omits typ_pers_autre and a nil wrapper
			// writes it empty.
			@XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> typPersAutre;

			/**
			 * Gets the value of the typPersAutre property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link Integer }{@code >}
			 * 
			 */
			public JAXBElement<Integer> getTypPersAutre() {
				return typPersAutre;
			}

			/**
			 * Sets the value of the typPersAutre property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link Integer }{@code >}
			 * 
			 */
			public void setTypPersAutre(JAXBElement<Integer> value) {
				this.typPersAutre = ((JAXBElement<Integer>) value);
			}

		}


		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "typPersAutre" })
		public static class PersAutreSansIdt
				extends TypInfoPers
		{

			@XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> typPersAutre;

			/**
			 * Gets the value of the typPersAutre property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link Integer }{@code >}
			 * 
			 */
			public JAXBElement<Integer> getTypPersAutre() {
				return typPersAutre;
			}

			/**
			 * Sets the value of the typPersAutre property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link Integer }{@code >}
			 * 
			 */
			public void setTypPersAutre(JAXBElement<Integer> value) {
				this.typPersAutre = ((JAXBElement<Integer>) value);
			}

		}


		// Inherited TypPers elements come first, then info_mdcal_pers and val_imc_patnt.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "infoMdcalPers", "valImcPatnt" })
		public static class PersPatntAvecIdt
				extends TypPers
		{

			// Both patient classes use TypInfoMdcalPers110 for this field. Changing the type here
			// without changing it in PersPatntSansIdt makes the two differ.
			@XmlElement(name = "info_mdcal_pers")
			protected TypInfoMdcalPers110 infoMdcalPers;
			@XmlElementRef(name = "val_imc_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigDecimal> valImcPatnt;

			/**
			 * Gets the value of the infoMdcalPers property.
			 * 
			 * @return possible object is
			 *         {@link TypInfoMdcalPers110 }
			 * 
			 */
			public TypInfoMdcalPers110 getInfoMdcalPers() {
				return infoMdcalPers;
			}

			/**
			 * Sets the value of the infoMdcalPers property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link TypInfoMdcalPers110 }
			 * 
			 */
			public void setInfoMdcalPers(TypInfoMdcalPers110 value) {
				this.infoMdcalPers = value;
			}

			/**
			 * Gets the value of the valImcPatnt property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
			 * 
			 */
			public JAXBElement<BigDecimal> getValImcPatnt() {
				return valImcPatnt;
			}

			/**
			 * Sets the value of the valImcPatnt property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
			 * 
			 */
			public void setValImcPatnt(JAXBElement<BigDecimal> value) {
				this.valImcPatnt = ((JAXBElement<BigDecimal>) value);
			}

		}


		// This differs from PersPatntAvecIdt by its superclass and by persRepdn, which is written
		// last.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "infoMdcalPers", "valImcPatnt", "persRepdn" })
		public static class PersPatntSansIdt
				extends TypPersPatntSansIdt
		{

			@XmlElement(name = "info_mdcal_pers")
			protected TypInfoMdcalPers110 infoMdcalPers;
			@XmlElementRef(name = "val_imc_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigDecimal> valImcPatnt;
			// A null value writes no pers_repdn element.
			@XmlElement(name = "pers_repdn")
			protected FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn;

			/**
			 * Gets the value of the infoMdcalPers property.
			 * 
			 * @return possible object is
			 *         {@link TypInfoMdcalPers110 }
			 * 
			 */
			public TypInfoMdcalPers110 getInfoMdcalPers() {
				return infoMdcalPers;
			}

			/**
			 * Sets the value of the infoMdcalPers property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link TypInfoMdcalPers110 }
			 * 
			 */
			public void setInfoMdcalPers(TypInfoMdcalPers110 value) {
				this.infoMdcalPers = value;
			}

			/**
			 * Gets the value of the valImcPatnt property.
			 * 
			 * @return possible object is
			 *         {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
			 * 
			 */
			public JAXBElement<BigDecimal> getValImcPatnt() {
				return valImcPatnt;
			}

			/**
			 * Sets the value of the valImcPatnt property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
			 * 
			 */
			public void setValImcPatnt(JAXBElement<BigDecimal> value) {
				this.valImcPatnt = ((JAXBElement<BigDecimal>) value);
			}

			/**
			 * Gets the value of the persRepdn property.
			 * 
			 * @return possible object is
			 *         {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn }
			 * 
			 */
			public FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn getPersRepdn() {
				return persRepdn;
			}

			/**
			 * Sets the value of the persRepdn property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn }
			 * 
			 */
			public void setPersRepdn(FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn value) {
				this.persRepdn = value;
			}

			// repdnAvecIdt and repdnSansIdt are both nullable, with nothing forcing one over the
			// other. Each one that is set is written, repdn_avec_idt first.
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "repdnAvecIdt", "repdnSansIdt" })
			public static class PersRepdn {

				@XmlElement(name = "repdn_avec_idt")
				protected TypPersRepdn repdnAvecIdt;
				@XmlElement(name = "repdn_sans_idt")
				protected FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt repdnSansIdt;

				/**
				 * Gets the value of the repdnAvecIdt property.
				 * 
				 * @return possible object is
				 *         {@link TypPersRepdn }
				 * 
				 */
				public TypPersRepdn getRepdnAvecIdt() {
					return repdnAvecIdt;
				}

				/**
				 * Sets the value of the repdnAvecIdt property.
				 * 
				 * @param value
				 *            allowed object is
				 *            {@link TypPersRepdn }
				 * 
				 */
				public void setRepdnAvecIdt(TypPersRepdn value) {
					this.repdnAvecIdt = value;
				}

				/**
				 * Gets the value of the repdnSansIdt property.
				 * 
				 * @return possible object is
				 *         {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt }
				 * 
				 */
				public FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt getRepdnSansIdt() {
					return repdnSansIdt;
				}

				/**
				 * Sets the value of the repdnSansIdt property.
				 * 
				 * @param value
				 *            allowed object is
				 *            {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt }
				 * 
				 */
				public void setRepdnSansIdt(FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt value) {
					this.repdnSansIdt = value;
				}


				// The body is empty, so the content comes only from TypInfoPers. The class gives
				// repdn_sans_idt its own Java type.
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "")
				public static class RepdnSansIdt
						extends TypInfoPers
				{


				}

			}

		}

	}

}

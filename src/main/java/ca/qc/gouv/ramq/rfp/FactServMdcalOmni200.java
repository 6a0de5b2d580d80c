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
 * <p>
 * Classe Java pour anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lieuConsi", "listePersObjetFact", "noAutor", "dhdPerTravProf", "dhdInterAutreMd",
		"listeElmContx", "indFactAssocDr", "listeLigneFactServMdcalOmni" })
public class FactServMdcalOmni200 extends TypFact {

	// Fields inherited from TypFact are written before these, and these follow in propOrder order.
	// Every name in propOrder must match a field here, so renaming a field also means editing
	// propOrder. required only shapes the schema: the setter accepts null and nothing in this
	// class checks it.
	@XmlElement(name = "lieu_consi", required = true)
	protected LieuConsi lieuConsi;
	@XmlElement(name = "liste_pers_objet_fact")
	protected ListePersObjetFact listePersObjetFact;
	// This is wrapped in a JAXBElement, not a plain String, so three states stay apart. A null
	// field leaves the element out, a JAXBElement marked nil writes it as nil, and one with a
	// value writes that value. The name and namespace here must match a known element declaration,
	// because the reference is resolved by qualified name, not by field name.
	@XmlElementRef(name = "no_autor", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<String> noAutor;
	// This uses the same three-state wrapping as noAutor: null leaves it out, nil writes it as
	// nil, and a value is written as given.
	@XmlElementRef(name = "dhd_per_trav_prof", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<XMLGregorianCalendar> dhdPerTravProf;
	// This uses the same three-state wrapping as noAutor. No check in this class relates it to
	// dhdPerTravProf.
	@XmlElementRef(name = "dhd_inter_autre_md", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<XMLGregorianCalendar> dhdInterAutreMd;
	@XmlElement(name = "liste_elm_contx")
	protected ListeElmContx listeElmContx;
	// This is a wrapped Boolean, not a primitive, so "not given" and nil are both possible in
	// addition to true and false.
	@XmlElementRef(name = "ind_fact_assoc_dr", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<Boolean> indFactAssocDr;
	// This is required in the schema like lieuConsi, but the setter still accepts null.
	@XmlElement(name = "liste_ligne_fact_serv_mdcal_omni", required = true)
	protected ListeLigneFactServMdcalOmni listeLigneFactServMdcalOmni;

	/**
	 * Obtient la valeur de la propriété lieuConsi.
	 * 
	 * @return possible object is {@link LieuConsi }
	 * 
	 */
	public LieuConsi getLieuConsi() {
		return lieuConsi;
	}

	/**
	 * Définit la valeur de la propriété lieuConsi.
	 * 
	 * @param value
	 *            allowed object is {@link LieuConsi }
	 * 
	 */
	public void setLieuConsi(LieuConsi value) {
		this.lieuConsi = value;
	}

	/**
	 * Obtient la valeur de la propriété listePersObjetFact.
	 * 
	 * @return possible object is {@link ListePersObjetFact }
	 * 
	 */
	public ListePersObjetFact getListePersObjetFact() {
		return listePersObjetFact;
	}

	/**
	 * Définit la valeur de la propriété listePersObjetFact.
	 * 
	 * @param value
	 *            allowed object is {@link ListePersObjetFact }
	 * 
	 */
	public void setListePersObjetFact(ListePersObjetFact value) {
		this.listePersObjetFact = value;
	}

	/**
	 * Obtient la valeur de la propriété noAutor.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <} {@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getNoAutor() {
		return noAutor;
	}

	/**
	 * Définit la valeur de la propriété noAutor.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <} {@link String }{@code >}
	 * 
	 */
	public void setNoAutor(JAXBElement<String> value) {
		this.noAutor = value;
	}

	/**
	 * Obtient la valeur de la propriété dhdPerTravProf.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <} {@link XMLGregorianCalendar }{@code >}
	 * 
	 */
	public JAXBElement<XMLGregorianCalendar> getDhdPerTravProf() {
		return dhdPerTravProf;
	}

	/**
	 * Définit la valeur de la propriété dhdPerTravProf.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <} {@link XMLGregorianCalendar }{@code >}
	 * 
	 */
	public void setDhdPerTravProf(JAXBElement<XMLGregorianCalendar> value) {
		this.dhdPerTravProf = value;
	}

	/**
	 * Obtient la valeur de la propriété dhdInterAutreMd.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <} {@link XMLGregorianCalendar }{@code >}
	 * 
	 */
	public JAXBElement<XMLGregorianCalendar> getDhdInterAutreMd() {
		return dhdInterAutreMd;
	}

	/**
	 * Définit la valeur de la propriété dhdInterAutreMd.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <} {@link XMLGregorianCalendar }{@code >}
	 * 
	 */
	public void setDhdInterAutreMd(JAXBElement<XMLGregorianCalendar> value) {
		this.dhdInterAutreMd = value;
	}

	/**
	 * Obtient la valeur de la propriété listeElmContx.
	 * 
	 * @return possible object is {@link ListeElmContx }
	 * 
	 */
	public ListeElmContx getListeElmContx() {
		return listeElmContx;
	}

	/**
	 * Définit la valeur de la propriété listeElmContx.
	 * 
	 * @param value
	 *            allowed object is {@link ListeElmContx }
	 * 
	 */
	public void setListeElmContx(ListeElmContx value) {
		this.listeElmContx = value;
	}

	/**
	 * Obtient la valeur de la propriété indFactAssocDr.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <} {@link Boolean }{@code >}
	 * 
	 */
	public JAXBElement<Boolean> getIndFactAssocDr() {
		return indFactAssocDr;
	}

	/**
	 * Définit la valeur de la propriété indFactAssocDr.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <} {@link Boolean }{@code >}
	 * 
	 */
	public void setIndFactAssocDr(JAXBElement<Boolean> value) {
		this.indFactAssocDr = value;
	}

	/**
	 * Obtient la valeur de la propriété listeLigneFactServMdcalOmni.
	 * 
	 * @return possible object is {@link ListeLigneFactServMdcalOmni }
	 * 
	 */
	public ListeLigneFactServMdcalOmni getListeLigneFactServMdcalOmni() {
		return listeLigneFactServMdcalOmni;
	}

	/**
	 * Définit la valeur de la propriété listeLigneFactServMdcalOmni.
	 * 
	 * @param value
	 *            allowed object is {@link ListeLigneFactServMdcalOmni }
	 * 
	 */
	public void setListeLigneFactServMdcalOmni(ListeLigneFactServMdcalOmni value) {
		this.listeLigneFactServMdcalOmni = value;
	}

	/**
	 * <p>
	 * Classe Java pour anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "lieuPhys", "lieuGeo" })
	public static class LieuConsi {

		// Both place fields are independent and nullable. Nothing here requires exactly one, and
		// each non-null one is written, lieu_phys first.
		@XmlElement(name = "lieu_phys")
		protected TypLieuPhysOmni lieuPhys;
		@XmlElement(name = "lieu_geo")
		protected TypLieuGeoOmni lieuGeo;

		/**
		 * Obtient la valeur de la propriété lieuPhys.
		 * 
		 * @return possible object is {@link TypLieuPhysOmni }
		 * 
		 */
		public TypLieuPhysOmni getLieuPhys() {
			return lieuPhys;
		}

		/**
		 * Définit la valeur de la propriété lieuPhys.
		 * 
		 * @param value
		 *            allowed object is {@link TypLieuPhysOmni }
		 * 
		 */
		public void setLieuPhys(TypLieuPhysOmni value) {
			this.lieuPhys = value;
		}

		/**
		 * Obtient la valeur de la propriété lieuGeo.
		 * 
		 * @return possible object is {@link TypLieuGeoOmni }
		 * 
		 */
		public TypLieuGeoOmni getLieuGeo() {
			return lieuGeo;
		}

		/**
		 * Définit la valeur de la propriété lieuGeo.
		 * 
		 * @param value
		 *            allowed object is {@link TypLieuGeoOmni }
		 * 
		 */
		public void setLieuGeo(TypLieuGeoOmni value) {
			this.lieuGeo = value;
		}

	}

	/**
	 * <p>
	 * Classe Java pour anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "elmContx" })
	public static class ListeElmContx {

		@XmlElement(name = "elm_contx")
		protected List<ListeElmContx.ElmContx> elmContx;

		/**
		 * Gets the value of the elmContx property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
		 * object. This is why there is not a <CODE>set</CODE> method for the elmContx property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getElmContx().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link ListeElmContx.ElmContx }
		 * 
		 * 
		 */
		public List<ListeElmContx.ElmContx> getElmContx() {
			// The list is created on first call, so callers never get null and add directly to the
			// live list; there is no setter. A call made only to read still leaves an empty list
			// behind. The ListeElmContx wrapper is written whenever it is attached to its parent,
			// even with no items.
			if (elmContx == null) {
				elmContx = new ArrayList<>();
			}
			return this.elmContx;
		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "codFactLieElmContx" })
		public static class ElmContx extends TypElmContx {

			// Only the top-level context items carry this code. The per-line ElmContx declared
			// further down has no such field.
			@XmlElementRef(name = "cod_fact_lie_elm_contx", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigInteger> codFactLieElmContx;

			/**
			 * Obtient la valeur de la propriété codFactLieElmContx.
			 * 
			 * @return possible object is {@link JAXBElement }{@code <} {@link BigInteger }{@code >}
			 * 
			 */
			public JAXBElement<BigInteger> getCodFactLieElmContx() {
				return codFactLieElmContx;
			}

			/**
			 * Définit la valeur de la propriété codFactLieElmContx.
			 * 
			 * @param value
			 *            allowed object is {@link JAXBElement }{@code <} {@link BigInteger }{@code >}
			 * 
			 */
			public void setCodFactLieElmContx(JAXBElement<BigInteger> value) {
				this.codFactLieElmContx = value;
			}

		}

	}

	/**
	 * <p>
	 * Classe Java pour anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "ligneFactServMdcalOmni" })
	public static class ListeLigneFactServMdcalOmni {

		@XmlElement(name = "ligne_fact_serv_mdcal_omni")
		protected List<ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni> ligneFactServMdcalOmni;

		/**
		 * Gets the value of the ligneFactServMdcalOmni property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
		 * object. This is why there is not a <CODE>set</CODE> method for the ligneFactServMdcalOmni property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getLigneFactServMdcalOmni().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni }
		 * 
		 * 
		 */
		public List<ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni> getLigneFactServMdcalOmni() {
			// The same lazy creation applies: the result is never null and changes go straight
			// into this object. Adding lines is the only way to fill it.
			if (ligneFactServMdcalOmni == null) {
				ligneFactServMdcalOmni = new ArrayList<>();
			}
			return this.ligneFactServMdcalOmni;
		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "codRole", "dhdElmFact", "dhfElmFact", "codRefreSituSpeci", "listeElmMesur", "listeElmContx", "lieuEnRefre", "refreAutreProf",
				"mntPrcuPatnt" })
		public static class LigneFactServMdcalOmni extends TypLigne {

			// This is required in the schema, but the setter accepts null and nothing here checks
			// that it is set.
			@XmlElement(name = "cod_role", required = true)
			protected String codRole;
			// This is wrapped in a JAXBElement so that absent and nil stay distinct. No check in
			// this class relates it to dhfElmFact.
			@XmlElementRef(name = "dhd_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<XMLGregorianCalendar> dhdElmFact;
			@XmlElementRef(name = "dhf_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<XMLGregorianCalendar> dhfElmFact;
			// This is an Integer inside a JAXBElement: null leaves it out, nil writes it as nil,
			// and otherwise the number is written.
			@XmlElementRef(name = "cod_refre_situ_speci", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> codRefreSituSpeci;
			@XmlElement(name = "liste_elm_mesur")
			protected ListeElmMesur listeElmMesur;
			// Inside this class, ListeElmContx means the nested class declared below, not the
			// top-level FactServMdcalOmni200.ListeElmContx. The two lists are not interchangeable:
			// items at line level have no codFactLieElmContx.
			@XmlElement(name = "liste_elm_contx")
			protected ListeElmContx listeElmContx;
			@XmlElement(name = "lieu_en_refre")
			protected TypLieuRefreOmni lieuEnRefre;
			// This is null when not given. When set, its typRefreAutreProf is always written, 0 if
			// never assigned.
			@XmlElement(name = "refre_autre_prof")
			protected RefreAutreProf refreAutreProf;
			// This is wrapped for absent or nil like the other optional fields. No rounding or
			// scale is applied to the BigDecimal in this class.
			@XmlElementRef(name = "mnt_prcu_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigDecimal> mntPrcuPatnt;

			/**
			 * Obtient la valeur de la propriété codRole.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getCodRole() {
				return codRole;
			}

			/**
			 * Définit la valeur de la propriété codRole.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setCodRole(String value) {
				this.codRole = value;
			}

			/**
			 * Obtient la valeur de la propriété dhdElmFact.
			 * 
			 * @return possible object is {@link JAXBElement }{@code <} {@link XMLGregorianCalendar }{@code >}
			 * 
			 */
			public JAXBElement<XMLGregorianCalendar> getDhdElmFact() {
				return dhdElmFact;
			}

			/**
			 * Définit la valeur de la propriété dhdElmFact.
			 * 
			 * @param value
			 *            allowed object is {@link JAXBElement }{@code <} {@link XMLGregorianCalendar }{@code >}
			 * 
			 */
			public void setDhdElmFact(JAXBElement<XMLGregorianCalendar> value) {
				this.dhdElmFact = value;
			}

			/**
			 * Obtient la valeur de la propriété dhfElmFact.
			 * 
			 * @return possible object is {@link JAXBElement }{@code <} {@link XMLGregorianCalendar }{@code >}
			 * 
			 */
			public JAXBElement<XMLGregorianCalendar> getDhfElmFact() {
				return dhfElmFact;
			}

			/**
			 * Définit la valeur de la propriété dhfElmFact.
			 * 
			 * @param value
			 *            allowed object is {@link JAXBElement }{@code <} {@link XMLGregorianCalendar }{@code >}
			 * 
			 */
			public void setDhfElmFact(JAXBElement<XMLGregorianCalendar> value) {
				this.dhfElmFact = value;
			}

			/**
			 * Obtient la valeur de la propriété codRefreSituSpeci.
			 * 
			 * @return possible object is {@link JAXBElement }{@code <} {@link Integer }{@code >}
			 * 
			 */
			public JAXBElement<Integer> getCodRefreSituSpeci() {
				return codRefreSituSpeci;
			}

			/**
			 * Définit la valeur de la propriété codRefreSituSpeci.
			 * 
			 * @param value
			 *            allowed object is {@link JAXBElement }{@code <} {@link Integer }{@code >}
			 * 
			 */
			public void setCodRefreSituSpeci(JAXBElement<Integer> value) {
				this.codRefreSituSpeci = value;
			}

			/**
			 * Obtient la valeur de la propriété listeElmMesur.
			 * 
			 * @return possible object is {@link ListeElmMesur }
			 * 
			 */
			public ListeElmMesur getListeElmMesur() {
				return listeElmMesur;
			}

			/**
			 * Définit la valeur de la propriété listeElmMesur.
			 * 
			 * @param value
			 *            allowed object is {@link ListeElmMesur }
			 * 
			 */
			public void setListeElmMesur(ListeElmMesur value) {
				this.listeElmMesur = value;
			}

			/**
			 * Obtient la valeur de la propriété listeElmContx.
			 * 
			 * @return possible object is {@link ListeElmContx }
			 * 
			 */
			public ListeElmContx getListeElmContx() {
				return listeElmContx;
			}

			/**
			 * Définit la valeur de la propriété listeElmContx.
			 * 
			 * @param value
			 *            allowed object is {@link ListeElmContx }
			 * 
			 */
			public void setListeElmContx(ListeElmContx value) {
				this.listeElmContx = value;
			}

			/**
			 * Obtient la valeur de la propriété lieuEnRefre.
			 * 
			 * @return possible object is {@link TypLieuRefreOmni }
			 * 
			 */
			public TypLieuRefreOmni getLieuEnRefre() {
				return lieuEnRefre;
			}

			/**
			 * Définit la valeur de la propriété lieuEnRefre.
			 * 
			 * @param value
			 *            allowed object is {@link TypLieuRefreOmni }
			 * 
			 */
			public void setLieuEnRefre(TypLieuRefreOmni value) {
				this.lieuEnRefre = value;
			}

			/**
			 * Obtient la valeur de la propriété refreAutreProf.
			 * 
			 * @return possible object is {@link RefreAutreProf }
			 * 
			 */
			public RefreAutreProf getRefreAutreProf() {
				return refreAutreProf;
			}

			/**
			 * Définit la valeur de la propriété refreAutreProf.
			 * 
			 * @param value
			 *            allowed object is {@link RefreAutreProf }
			 * 
			 */
			public void setRefreAutreProf(RefreAutreProf value) {
				this.refreAutreProf = value;
			}

			/**
			 * Obtient la valeur de la propriété mntPrcuPatnt.
			 * 
			 * @return possible object is {@link JAXBElement }{@code <} {@link BigDecimal }{@code >}
			 * 
			 */
			public JAXBElement<BigDecimal> getMntPrcuPatnt() {
				return mntPrcuPatnt;
			}

			/**
			 * Définit la valeur de la propriété mntPrcuPatnt.
			 * 
			 * @param value
			 *            allowed object is {@link JAXBElement }{@code <} {@link BigDecimal }{@code >}
			 * 
			 */
			public void setMntPrcuPatnt(JAXBElement<BigDecimal> value) {
				this.mntPrcuPatnt = value;
			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "elmContx" })
			public static class ListeElmContx {

				// ElmContx here is this class's own empty subclass of TypElmContx. It hides the
				// outer ElmContx of the same name, so it does not carry codFactLieElmContx.
				@XmlElement(name = "elm_contx")
				protected List<ListeElmContx.ElmContx> elmContx;

				/**
				 * Gets the value of the elmContx property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
				 * object. This is why there is not a <CODE>set</CODE> method for the elmContx property.
				 * 
				 * <p>
				 * For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 * getElmContx().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>
				 * Objects of the following type(s) are allowed in the list {@link ListeElmContx.ElmContx }
				 * 
				 * 
				 */
				public List<ListeElmContx.ElmContx> getElmContx() {
					// The list is created on first call, like the top-level getElmContx. The
					// result is never null and is the live list.
					if (elmContx == null) {
						elmContx = new ArrayList<>();
					}
					return this.elmContx;
				}

				/**
				 * <p>
				 * Classe Java pour anonymous complex type.
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "")
				public static class ElmContx extends TypElmContx {

				}

			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "elmMesur" })
			public static class ListeElmMesur {

				@XmlElement(name = "elm_mesur")
				protected List<TypElmMesur> elmMesur;

				/**
				 * Gets the value of the elmMesur property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
				 * object. This is why there is not a <CODE>set</CODE> method for the elmMesur property.
				 * 
				 * <p>
				 * For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 * getElmMesur().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>
				 * Objects of the following type(s) are allowed in the list {@link TypElmMesur }
				 * 
				 * 
				 */
				public List<TypElmMesur> getElmMesur() {
					// The list is created on first call, so the result is never null. Items added
					// here are written as elm_mesur in list order.
					if (elmMesur == null) {
						elmMesur = new ArrayList<>();
					}
					return this.elmMesur;
				}

			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "typRefreAutreProf", "infoProfRefre" })
			public static class RefreAutreProf {

				// This is a primitive int, so it can never be absent. It defaults to 0 and is
				// written even when never set. Code that needs to tell "not given" from 0 cannot
				// use this field for that.
				@XmlElement(name = "typ_refre_autre_prof")
				protected int typRefreAutreProf;
				// required affects the schema only. setInfoProfRefre accepts null and nothing here
				// rejects it.
				@XmlElement(name = "info_prof_refre", required = true)
				protected RefreAutreProf.InfoProfRefre infoProfRefre;

				/**
				 * Obtient la valeur de la propriété typRefreAutreProf.
				 * 
				 */
				public int getTypRefreAutreProf() {
					return typRefreAutreProf;
				}

				/**
				 * Définit la valeur de la propriété typRefreAutreProf.
				 * 
				 */
				public void setTypRefreAutreProf(int value) {
					this.typRefreAutreProf = value;
				}

				/**
				 * Obtient la valeur de la propriété infoProfRefre.
				 * 
				 * @return possible object is {@link RefreAutreProf.InfoProfRefre }
				 * 
				 */
				public RefreAutreProf.InfoProfRefre getInfoProfRefre() {
					return infoProfRefre;
				}

				/**
				 * Définit la valeur de la propriété infoProfRefre.
				 * 
				 * @param value
				 *            allowed object is {@link RefreAutreProf.InfoProfRefre }
				 * 
				 */
				public void setInfoProfRefre(RefreAutreProf.InfoProfRefre value) {
					this.infoProfRefre = value;
				}

				/**
				 * <p>
				 * Classe Java pour anonymous complex type.
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "profRefreConnu", "profRefreNonConnu" })
				public static class InfoProfRefre {

					// Both alternatives are plain nullable fields. Nothing in this class prevents
					// setting both or neither, and each non-null one is written in propOrder
					// order.
					@XmlElement(name = "prof_refre_connu")
					protected TypProf profRefreConnu;
					@XmlElement(name = "prof_refre_non_connu")
					protected TypProfNonConnu profRefreNonConnu;

					/**
					 * Obtient la valeur de la propriété profRefreConnu.
					 * 
					 * @return possible object is {@link TypProf }
					 * 
					 */
					public TypProf getProfRefreConnu() {
						return profRefreConnu;
					}

					/**
					 * Définit la valeur de la propriété profRefreConnu.
					 * 
					 * @param value
					 *            allowed object is {@link TypProf }
					 * 
					 */
					public void setProfRefreConnu(TypProf value) {
						this.profRefreConnu = value;
					}

					/**
					 * Obtient la valeur de la propriété profRefreNonConnu.
					 * 
					 * @return possible object is {@link TypProfNonConnu }
					 * 
					 */
					public TypProfNonConnu getProfRefreNonConnu() {
						return profRefreNonConnu;
					}

					/**
					 * Définit la valeur de la propriété profRefreNonConnu.
					 * 
					 * @param value
					 *            allowed object is {@link TypProfNonConnu }
					 * 
					 */
					public void setProfRefreNonConnu(TypProfNonConnu value) {
						this.profRefreNonConnu = value;
					}

				}

			}

		}

	}

	/**
	 * <p>
	 * Classe Java pour anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt" })
	public static class ListePersObjetFact {

		// The element name written for each item is chosen from the item's runtime class, so these
		// four classes must stay distinct. PersAutreSansIdt and RepdnSansIdt share the base
		// TypInfoPers, and a plain TypInfoPers, or any type not listed here, matches none of these
		// names. Items are written in list order and read back in document order, so different
		// kinds can be mixed in any order. The field name lists only three of the four kinds, but
		// pers_autre_sans_idt is accepted all the same.
		@XmlElements({ @XmlElement(name = "pers_patnt_avec_idt", type = FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt.class),
				@XmlElement(name = "pers_patnt_sans_idt", type = FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.class),
				@XmlElement(name = "pers_autre_avec_idt", type = FactServMdcalOmni200.ListePersObjetFact.PersAutreAvecIdt.class),
				@XmlElement(name = "pers_autre_sans_idt", type = FactServMdcalOmni200.ListePersObjetFact.PersAutreSansIdt.class) })
		protected List<Object> persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;

		/**
		 * Gets the value of the persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
		 * object. This is why there is not a <CODE>set</CODE> method for the persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt } {@link FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt
		 * } {@link FactServMdcalOmni200.ListePersObjetFact.PersAutreAvecIdt } {@link FactServMdcalOmni200.ListePersObjetFact.PersAutreSansIdt }
		 * 
		 * 
		 */
		public List<Object> getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt() {
			// The list is created on first call and returned live. Only the four classes named in
			// the annotation above map to an element name.
			if (persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt == null) {
				persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt = new ArrayList<>();
			}
			return this.persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;
		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "typPersAutre" })
		public static class PersAutreAvecIdt extends TypIdPersAutre {

			// This uses three-state wrapping: a null field leaves typ_pers_autre out, nil writes
			// it as nil, and otherwise the Integer is written.
			@XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> typPersAutre;

			/**
			 * Obtient la valeur de la propriété typPersAutre.
			 * 
			 * @return possible object is {@link JAXBElement }{@code <} {@link Integer }{@code >}
			 * 
			 */
			public JAXBElement<Integer> getTypPersAutre() {
				return typPersAutre;
			}

			/**
			 * Définit la valeur de la propriété typPersAutre.
			 * 
			 * @param value
			 *            allowed object is {@link JAXBElement }{@code <} {@link Integer }{@code >}
			 * 
			 */
			public void setTypPersAutre(JAXBElement<Integer> value) {
				this.typPersAutre = value;
			}

		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "typPersAutre" })
		public static class PersAutreSansIdt extends TypInfoPers {

			// This is the same optional, nillable typ_pers_autre as in PersAutreAvecIdt, declared
			// again because the two classes have different bases.
			@XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> typPersAutre;

			/**
			 * Obtient la valeur de la propriété typPersAutre.
			 * 
			 * @return possible object is {@link JAXBElement }{@code <} {@link Integer }{@code >}
			 * 
			 */
			public JAXBElement<Integer> getTypPersAutre() {
				return typPersAutre;
			}

			/**
			 * Définit la valeur de la propriété typPersAutre.
			 * 
			 * @param value
			 *            allowed object is {@link JAXBElement }{@code <} {@link Integer }{@code >}
			 * 
			 */
			public void setTypPersAutre(JAXBElement<Integer> value) {
				this.typPersAutre = value;
			}

		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "infoMdcalPers" })
		public static class PersPatntAvecIdt extends TypPers {

			// This field holds the empty subclass InfoMdcalPers, while PersPatntSansIdt holds the
			// base TypInfoMdcalPers directly. Both map to info_mdcal_pers, but the declared types
			// differ, so a value from one cannot be assigned to the other without conversion.
			@XmlElement(name = "info_mdcal_pers")
			protected InfoMdcalPers infoMdcalPers;

			/**
			 * Obtient la valeur de la propriété infoMdcalPers.
			 * 
			 * @return possible object is {@link InfoMdcalPers }
			 * 
			 */
			public InfoMdcalPers getInfoMdcalPers() {
				return infoMdcalPers;
			}

			/**
			 * Définit la valeur de la propriété infoMdcalPers.
			 * 
			 * @param value
			 *            allowed object is {@link InfoMdcalPers }
			 * 
			 */
			public void setInfoMdcalPers(InfoMdcalPers value) {
				this.infoMdcalPers = value;
			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "")
			public static class InfoMdcalPers extends TypInfoMdcalPers {

			}

		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "infoMdcalPers", "persRepdn" })
		public static class PersPatntSansIdt extends TypPersPatntSansIdt {

			// This is declared as the base TypInfoMdcalPers, unlike the patient-with-identifier
			// variant, which uses its own nested subclass.
			@XmlElement(name = "info_mdcal_pers")
			protected TypInfoMdcalPers infoMdcalPers;
			@XmlElement(name = "pers_repdn")
			protected PersRepdn persRepdn;

			/**
			 * Obtient la valeur de la propriété infoMdcalPers.
			 * 
			 * @return possible object is {@link TypInfoMdcalPers }
			 * 
			 */
			public TypInfoMdcalPers getInfoMdcalPers() {
				return infoMdcalPers;
			}

			/**
			 * Définit la valeur de la propriété infoMdcalPers.
			 * 
			 * @param value
			 *            allowed object is {@link TypInfoMdcalPers }
			 * 
			 */
			public void setInfoMdcalPers(TypInfoMdcalPers value) {
				this.infoMdcalPers = value;
			}

			/**
			 * Obtient la valeur de la propriété persRepdn.
			 * 
			 * @return possible object is {@link PersRepdn }
			 * 
			 */
			public PersRepdn getPersRepdn() {
				return persRepdn;
			}

			/**
			 * Définit la valeur de la propriété persRepdn.
			 * 
			 * @param value
			 *            allowed object is {@link PersRepdn }
			 * 
			 */
			public void setPersRepdn(PersRepdn value) {
				this.persRepdn = value;
			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "repdnAvecIdt", "repdnSansIdt" })
			public static class PersRepdn {

				// As in InfoProfRefre, both fields may be set at once or left null. Each non-null
				// one is written, repdn_avec_idt first.
				@XmlElement(name = "repdn_avec_idt")
				protected TypPersRepdn repdnAvecIdt;
				@XmlElement(name = "repdn_sans_idt")
				protected PersRepdn.RepdnSansIdt repdnSansIdt;

				/**
				 * Obtient la valeur de la propriété repdnAvecIdt.
				 * 
				 * @return possible object is {@link TypPersRepdn }
				 * 
				 */
				public TypPersRepdn getRepdnAvecIdt() {
					return repdnAvecIdt;
				}

				/**
				 * Définit la valeur de la propriété repdnAvecIdt.
				 * 
				 * @param value
				 *            allowed object is {@link TypPersRepdn }
				 * 
				 */
				public void setRepdnAvecIdt(TypPersRepdn value) {
					this.repdnAvecIdt = value;
				}

				/**
				 * Obtient la valeur de la propriété repdnSansIdt.
				 * 
				 * @return possible object is {@link PersRepdn.RepdnSansIdt }
				 * 
				 */
				public PersRepdn.RepdnSansIdt getRepdnSansIdt() {
					return repdnSansIdt;
				}

				/**
				 * Définit la valeur de la propriété repdnSansIdt.
				 * 
				 * @param value
				 *            allowed object is {@link PersRepdn.RepdnSansIdt }
				 * 
				 */
				public void setRepdnSansIdt(PersRepdn.RepdnSansIdt value) {
					this.repdnSansIdt = value;
				}

				/**
				 * <p>
				 * Classe Java pour anonymous complex type.
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "")
				public static class RepdnSansIdt extends TypInfoPers {

				}

			}

		}

	}

}

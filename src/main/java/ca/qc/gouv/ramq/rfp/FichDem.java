package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the only class here marked as a root element, so a marshaller can write a FichDem
 * directly, without a JAXBElement wrapper. The nested classes are written only through it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "noTrnsm", "noAttes", "demTranm", "listeDem" })
@XmlRootElement(name = "fich_dem")

public class FichDem {

	// Primitive ints are always written, and they read back as 0 when never set, so a 0 cannot be
	// told apart from an unset value.
	@XmlElement(name = "no_trnsm")
	protected int noTrnsm;
	@XmlElement(name = "no_attes")
	protected int noAttes;
	@XmlElement(name = "dem_tranm", required = true)
	protected FichDem.DemTranm demTranm;
	@XmlElement(name = "liste_dem", required = true)
	protected FichDem.ListeDem listeDem;

	/**
	 * Gets the value of the noTrnsm property.
	 * 
	 */
	public int getNoTrnsm() {
		return noTrnsm;
	}

	/**
	 * Sets the value of the noTrnsm property.
	 * 
	 */
	public void setNoTrnsm(int value) {
		this.noTrnsm = value;
	}

	/**
	 * Gets the value of the noAttes property.
	 * 
	 */
	public int getNoAttes() {
		return noAttes;
	}

	/**
	 * Sets the value of the noAttes property.
	 * 
	 */
	public void setNoAttes(int value) {
		this.noAttes = value;
	}

	/**
	 * Gets the value of the demTranm property.
	 * 
	 * @return possible object is
	 *         {@link FichDem.DemTranm }
	 * 
	 */
	public FichDem.DemTranm getDemTranm() {
		return demTranm;
	}

	/**
	 * Sets the value of the demTranm property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link FichDem.DemTranm }
	 * 
	 */
	public void setDemTranm(FichDem.DemTranm value) {
		this.demTranm = value;
	}

	/**
	 * Gets the value of the listeDem property.
	 * 
	 * @return possible object is
	 *         {@link FichDem.ListeDem }
	 * 
	 */
	public FichDem.ListeDem getListeDem() {
		return listeDem;
	}

	/**
	 * Sets the value of the listeDem property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link FichDem.ListeDem }
	 * 
	 */
	public void setListeDem(FichDem.ListeDem value) {
		this.listeDem = value;
	}


	// Nothing here derives these three values from ListeDem. Whatever was set is written
	// unchanged, defaulting to 0.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "nbrDemPaimt", "nbrDemModif", "nbrDemAnnu" })
	public static class DemTranm {

		@XmlElement(name = "nbr_dem_paimt")
		protected int nbrDemPaimt;
		@XmlElement(name = "nbr_dem_modif")
		protected int nbrDemModif;
		@XmlElement(name = "nbr_dem_annu")
		protected int nbrDemAnnu;

		/**
		 * Gets the value of the nbrDemPaimt property.
		 * 
		 */
		public int getNbrDemPaimt() {
			return nbrDemPaimt;
		}

		/**
		 * Sets the value of the nbrDemPaimt property.
		 * 
		 */
		public void setNbrDemPaimt(int value) {
			this.nbrDemPaimt = value;
		}

		/**
		 * Gets the value of the nbrDemModif property.
		 * 
		 */
		public int getNbrDemModif() {
			return nbrDemModif;
		}

		/**
		 * Sets the value of the nbrDemModif property.
		 * 
		 */
		public void setNbrDemModif(int value) {
			this.nbrDemModif = value;
		}

		/**
		 * Gets the value of the nbrDemAnnu property.
		 * 
		 */
		public int getNbrDemAnnu() {
			return nbrDemAnnu;
		}

		/**
		 * Sets the value of the nbrDemAnnu property.
		 * 
		 */
		public void setNbrDemAnnu(int value) {
			this.nbrDemAnnu = value;
		}

	}


	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "demPaimtOrDemModifOrDemAnnu" })
	public static class ListeDem {

		// The runtime class of each item picks dem_paimt, dem_modif or dem_annu, and list order is
		// XML order. No element name is declared for any other TypDem subclass.
		@XmlElements({
				@XmlElement(name = "dem_paimt", type = FichDem.ListeDem.DemPaimt.class),
				@XmlElement(name = "dem_modif", type = DemModif.class),
				@XmlElement(name = "dem_annu", type = DemAnnu.class)
		})
		protected List<TypDem> demPaimtOrDemModifOrDemAnnu;

		/**
		 * Gets the value of the demPaimtOrDemModifOrDemAnnu property.
		 * 
		 * <p>This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the demPaimtOrDemModifOrDemAnnu property.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 *    getDemPaimtOrDemModifOrDemAnnu().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list {@link FichDem.ListeDem.DemPaimt }
		 * {@link DemModif }
		 * {@link DemAnnu }
		 * 
		 * 
		 */
		public List<TypDem> getDemPaimtOrDemModifOrDemAnnu() {
			if (demPaimtOrDemModifOrDemAnnu == null) {
				demPaimtOrDemModifOrDemAnnu = new ArrayList<>();
			}
			return this.demPaimtOrDemModifOrDemAnnu;
		}


		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "listeFact" })
		public static class DemPaimt
				extends TypDemPaimt
		{

			// A null value is omitted when marshalling despite required = true.
			@XmlElement(name = "liste_fact", required = true)
			protected FichDem.ListeDem.DemPaimt.ListeFact listeFact;

			/**
			 * Gets the value of the listeFact property.
			 * 
			 * @return possible object is
			 *         {@link FichDem.ListeDem.DemPaimt.ListeFact }
			 * 
			 */
			public FichDem.ListeDem.DemPaimt.ListeFact getListeFact() {
				return listeFact;
			}

			/**
			 * Sets the value of the listeFact property.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link FichDem.ListeDem.DemPaimt.ListeFact }
			 * 
			 */
			public void setListeFact(FichDem.ListeDem.DemPaimt.ListeFact value) {
				this.listeFact = value;
			}


			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "factBase" })
			public static class ListeFact {

				// The list holds JAXBElements rather than TypFact objects, so the element name
				// written comes from each wrapper, not from the Java class. A FactServMdcalSpec210
				// must be wrapped with a name that this fact_base reference accepts.
				@XmlElementRef(name = "fact_base", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				protected List<JAXBElement<? extends TypFact>> factBase;

				/**
				 * Gets the value of the factBase property.
				 * 
				 * <p>This accessor method returns a reference to the live list, not a
				 * snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
				 * object. This is why there is not a <CODE>set</CODE> method for the factBase property.
				 * 
				 * <p>For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 *    getFactBase().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>Objects of the following type(s) are allowed in the list
				 * {@link JAXBElement }{@code <}{@link TypFact }{@code >}
				 * 
				 * 
				 */
				public List<JAXBElement<? extends TypFact>> getFactBase() {
					// The list is never null after this call. An empty list still writes
					// liste_fact, with no children.
					if (factBase == null) {
						factBase = new ArrayList<>();
					}
					return this.factBase;
				}

			}

		}

	}

}

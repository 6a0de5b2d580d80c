package ca.qc.gouv.ramq.rfp;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ca.qc.gouv.ramq.rfp package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _FactServMdcalOmni200_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "fact_serv_mdcal_omni_2_0_0");
    /**
     * Used only by createFactFraisDepla210. The _2_1_0 and _2_0_0 suffixes make
     * fact_frais_depla_2_1_0 and fact_frais_depla_2_0_0 two distinct elements bound to two
     * distinct classes, so a document using this name is read into FactFraisDepla210 and never
     * into FactFraisDepla200.
     */
    private final static QName _FactFraisDepla210_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "fact_frais_depla_2_1_0");
    /**
     * Used only by createFactServMdcalOmni210. Like the other five versioned fact_ names, its
     * declaration names fact_base as substitution head.
     */
    private final static QName _FactServMdcalOmni210_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "fact_serv_mdcal_omni_2_1_0");
    /**
     * Used only by createFactFraisDepla200, the 2_0_0 counterpart of the fact_frais_depla constant
     * above.
     */
    private final static QName _FactFraisDepla200_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "fact_frais_depla_2_0_0");
    /**
     * Head of the substitution group. All six versioned fact_ declarations below name fact_base in
     * substitutionHeadName, so renaming this local part means changing those six annotations as
     * well.
     */
    private final static QName _FactBase_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "fact_base");
    /**
     * Used only by createFactServMdcalSpec210.
     */
    private final static QName _FactServMdcalSpec210_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "fact_serv_mdcal_spec_2_1_0");
    /**
     * Used only by createFactServMdcalSpec200.
     */
    private final static QName _FactServMdcalSpec200_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "fact_serv_mdcal_spec_2_0_0");
    /**
     * Shared by four scoped declarations: FactServMdcalOmni200, FactServMdcalOmni210,
     * FactServMdcalSpec200 and FactServMdcalSpec210. The constant is named after the first scope
     * only, and changing its local part renames dhd_per_trav_prof in all four classes at once.
     */
    private final static QName _FactServMdcalOmni200DhdPerTravProf_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "dhd_per_trav_prof");
    /**
     * Shared by the same four scopes as dhd_per_trav_prof: Omni200, Omni210, Spec200 and Spec210.
     */
    private final static QName _FactServMdcalOmni200DhdInterAutreMd_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "dhd_inter_autre_md");
    /**
     * Shared by the four invoice classes Omni200, Omni210, Spec200 and Spec210. All four
     * declarations wrap a Boolean.
     */
    private final static QName _FactServMdcalOmni200IndFactAssocDr_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "ind_fact_assoc_dr");
    /**
     * Shared by the four invoice classes Omni200, Omni210, Spec200 and Spec210. All four wrap a
     * String.
     */
    private final static QName _FactServMdcalOmni200NoAutor_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "no_autor");
    /**
     * Shared by eight scopes: TypLieuPhysOmni, TypLieuGeoOmni, TypLieuPhysSpec, TypLieuGeoSpec,
     * TypLieuRefrePhysOmni, TypLieuRefrePhysSpec, TypLieuRefreGeoOmni and TypLieuRefreGeoSpec. All
     * eight wrap a String, and a change here moves the tag in all eight place types.
     */
    private final static QName _TypLieuPhysOmniCodPreciLieu_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "cod_preci_lieu");
    /**
     * Shared by the four Phys place types only: TypLieuPhysOmni, TypLieuPhysSpec,
     * TypLieuRefrePhysOmni and TypLieuRefrePhysSpec. Unlike cod_preci_lieu, no Geo place type
     * declares it here.
     */
    private final static QName _TypLieuPhysOmniCodPreciSectActiv_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "cod_preci_sect_activ");
    /**
     * Shared by the same four Phys place types as cod_preci_sect_activ. Every use wraps an
     * Integer.
     */
    private final static QName _TypLieuPhysOmniNoSectActiv_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "no_sect_activ");
    /**
     * Shared by LigneFraisTranp and LigneTempsDepla, despite the constant's name. Only the scope
     * argument tells the two declarations apart.
     */
    private final static QName _LigneFraisTranpNbrKmAller_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "nbr_km_aller");
    /**
     * Used only with scope LigneTempsDepla. The value is a BigDecimal.
     */
    private final static QName _LigneTempsDeplaNbrHreDepla_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "nbr_hre_depla");
    /**
     * Used only with scope LigneTempsDepla. The value is a BigDecimal.
     */
    private final static QName _LigneTempsDeplaNbrHreAtten_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "nbr_hre_atten");
    /**
     * Used only with scope LigneTempsDepla. LigneFraisTranp has an nbr_km_aller declaration below
     * but no nbr_km_retou declaration.
     */
    private final static QName _LigneTempsDeplaNbrKmRetou_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "nbr_km_retou");
    /**
     * Shared by four scopes: PersPatntSansIdt and PersPatntAvecIdt under both FactServMdcalSpec200
     * and FactServMdcalSpec210. No Omni class declares val_imc_patnt in this factory.
     */
    private final static QName _FactServMdcalSpec200ListePersObjetFactPersPatntSansIdtValImcPatnt_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "val_imc_patnt");
    /**
     * Shared by eight scopes: PersAutreSansIdt and PersAutreAvecIdt under each of Omni200,
     * Omni210, Spec200 and Spec210. The name points at one of them only.
     */
    private final static QName _FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "typ_pers_autre");
    /**
     * Shared by the RefreAutreProf classes of Spec200 and Spec210. The Omni RefreAutreProf classes
     * have no dh_dem_cnsul declaration here.
     */
    private final static QName _FactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "dh_dem_cnsul");
    /**
     * Shared by the line classes of all four invoice versions, Omni200, Omni210, Spec200 and
     * Spec210.
     */
    private final static QName _FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "dhf_elm_fact");
    /**
     * Shared by the same four line classes as dhf_elm_fact. Every use wraps an Integer.
     */
    private final static QName _FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "cod_refre_situ_speci");
    /**
     * Shared by the same four line classes. It pairs with dhf_elm_fact, and both wrap
     * XMLGregorianCalendar.
     */
    private final static QName _FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "dhd_elm_fact");
    /**
     * Shared by the same four line classes. Every use wraps a BigDecimal.
     */
    private final static QName _FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "mnt_prcu_patnt");
    /**
     * Shared by TypPersPatntSansIdtDenta and TypPersPatntSansIdt. Both wrap the complex type
     * TypAdr rather than a simple value.
     */
    private final static QName _TypPersPatntSansIdtDentaAdrPersPatnt_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "adr_pers_patnt");
    /**
     * Shared by the line classes of Spec200 and Spec210 only; no Omni line declares cod_omim here.
     * The value is a BigInteger.
     */
    private final static QName _FactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "cod_omim");
    /**
     * Used only with scope TypInfoPersPatnt.
     */
    private final static QName _TypInfoPersPatntPrePers_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "pre_pers");
    /**
     * Shared by the invoice-level ElmContx of all four versions. The line-level
     * ListeElmContx.ElmContx classes get no declaration for it in this factory.
     */
    private final static QName _FactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "cod_fact_lie_elm_contx");
    /**
     * Used only with scope TypInfoPers.
     */
    private final static QName _TypInfoPersDatNaissPers_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "dat_naiss_pers");
    /**
     * Used only with scope TypInfoPers. The value is an Integer.
     */
    private final static QName _TypInfoPersCodSexePers_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "cod_sexe_pers");
    /**
     * Used only with scope DemModifRecev. Unlike the other scoped names, its value is a complex
     * nested class, DemModifRecev.FactVersiCourn.
     */
    private final static QName _DemModifRecevFactVersiCourn_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "fact_versi_courn");
    /**
     * Shared by the InfoPersPatnt classes nested in TypPersPatntSansIdtDenta and in
     * TypPersPatntSansIdt. The value is a BigInteger.
     */
    private final static QName _TypPersPatntSansIdtDentaInfoPersPatntNas_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "nas");
    /**
     * Shared by the same two InfoPersPatnt scopes as nas. The value is an Integer.
     */
    private final static QName _TypPersPatntSansIdtDentaInfoPersPatntNoOrdreNaissPers_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "no_ordre_naiss_pers");
    /**
     * Shared by PerSejPersLieu under TypInfoMdcalPers and under TypInfoMdcalPers110.
     */
    private final static QName _TypInfoMdcalPersPerSejPersLieuDatEntrePersLieu_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "dat_entre_pers_lieu");
    /**
     * Shared by the same two PerSejPersLieu scopes as dat_entre_pers_lieu.
     */
    private final static QName _TypInfoMdcalPersPerSejPersLieuDatSortiPersLieu_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "dat_sorti_pers_lieu");
    /**
     * Used only with scope TypAdr.
     */
    private final static QName _TypAdrAdrLigne3_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "adr_ligne_3");
    /**
     * Used only with scope TypAdr.
     */
    private final static QName _TypAdrAdrLigne2_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "adr_ligne_2");
    /**
     * Used only with scope TypDemPaimt.ModaPaimt. The value is an Integer.
     */
    private final static QName _TypDemPaimtModaPaimtNoCpteAdmin_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "no_cpte_admin");

    /**
     * Create a new ObjectFactory that can be used to create new
     * instances of schema derived classes for package:
     * ca.qc.gouv.ramq.rfp
     */
    public ObjectFactory() {
        // Intentionaly left blank
    }

    /**
     * Create an instance of {@link TypDem }
     * 
     * @return the instance
     */
    public TypDem createTypDem() {
        // A JAXB context built from the package name ca.qc.gouv.ramq.rfp finds the @XmlRegistry by
        // the class name ObjectFactory and builds it through its public no-argument constructor.
        // Renaming this class or moving it to another package therefore hides every declaration in
        // it. Each create method calls new on every invocation, so no two calls share an instance.
        // The factory holds no instance fields, only static final QNames, so one ObjectFactory can
        // serve any number of callers.
        return new TypDem();
    }

    /**
     * Create an instance of {@link TypDemPaimt }
     * 
     * @return the instance
     */
    public TypDemPaimt createTypDemPaimt() {
        return new TypDemPaimt();
    }

    /**
     * Create an instance of {@link DemPaimt }
     * 
     * @return the instance
     */
    public DemPaimt createDemPaimt() {
        // This is the top-level DemPaimt. FichDem.ListeDem.DemPaimt, built by
        // createFichDemListeDemDemPaimt, is an unrelated nested class with the same simple name.
        // An import of DemPaimt refers to this one.
        return new DemPaimt();
    }

    /**
     * Create an instance of {@link DemModif }
     * 
     * @return the instance
     */
    public DemModif createDemModif() {
        return new DemModif();
    }

    /**
     * Create an instance of {@link TypDemRecev }
     * 
     * @return the instance
     */
    public TypDemRecev createTypDemRecev() {
        return new TypDemRecev();
    }

    /**
     * Create an instance of {@link DemModifRecev }
     * 
     * @return the instance
     */
    public DemModifRecev createDemModifRecev() {
        // DemModifRecev is the only scope here for fact_versi_courn. Its FactVersiCourn child is
        // wrapped by createDemModifRecevFactVersiCourn further down, not by this method.
        return new DemModifRecev();
    }

    /**
     * Create an instance of {@link LigneForfaDepla }
     * 
     * @return the instance
     */
    public LigneForfaDepla createLigneForfaDepla() {
        return new LigneForfaDepla();
    }

    /**
     * Create an instance of {@link FichRecev }
     * 
     * @return the instance
     */
    public FichRecev createFichRecev() {
        return new FichRecev();
    }

    /**
     * Create an instance of {@link FichDem }
     * 
     * @return the instance
     */
    public FichDem createFichDem() {
        return new FichDem();
    }

    /**
     * Create an instance of {@link LigneFraisTranp }
     * 
     * @return the instance
     */
    public LigneFraisTranp createLigneFraisTranp() {
        return new LigneFraisTranp();
    }

    /**
     * Create an instance of {@link DemPaimtRecev }
     * 
     * @return the instance
     */
    public DemPaimtRecev createDemPaimtRecev() {
        return new DemPaimtRecev();
    }

    /**
     * Create an instance of {@link LigneTempsDepla }
     * 
     * @return the instance
     */
    public LigneTempsDepla createLigneTempsDepla() {
        return new LigneTempsDepla();
    }

    /**
     * Create an instance of {@link DemAnnu }
     * 
     * @return the instance
     */
    public DemAnnu createDemAnnu() {
        return new DemAnnu();
    }

    /**
     * Create an instance of {@link DemAnnuRecev }
     * 
     * @return the instance
     */
    public DemAnnuRecev createDemAnnuRecev() {
        return new DemAnnuRecev();
    }

    /**
     * Create an instance of {@link LigneFraisSej }
     * 
     * @return the instance
     */
    public LigneFraisSej createLigneFraisSej() {
        return new LigneFraisSej();
    }

    /**
     * Create an instance of {@link ErreursDS }
     * 
     * @return the instance
     */
    public ErreursDS createErreursDS() {
        return new ErreursDS();
    }

    /**
     * Create an instance of {@link TypInfoMdcalPers110 }
     * 
     * @return the instance
     */
    public TypInfoMdcalPers110 createTypInfoMdcalPers110() {
        // TypInfoMdcalPers110 and TypInfoMdcalPers are separate classes with parallel nested
        // types. Both have a PerSejPersLieu that is the scope of dat_entre_pers_lieu and
        // dat_sorti_pers_lieu, and objects from one do not fit the other.
        return new TypInfoMdcalPers110();
    }

    /**
     * Create an instance of {@link TypInfoServDenta }
     * 
     * @return the instance
     */
    public TypInfoServDenta createTypInfoServDenta() {
        return new TypInfoServDenta();
    }

    /**
     * Create an instance of {@link TypInfoServDenta.InfoMedConsm }
     * 
     * @return the instance
     */
    public TypInfoServDenta.InfoMedConsm createTypInfoServDentaInfoMedConsm() {
        // Nested factory method names join the whole nesting path. This keeps methods apart when
        // several parents hold a nested class with the same simple name, as happens for
        // ListeElmContx, FactRecev and InfoPersPatnt in this file.
        return new TypInfoServDenta.InfoMedConsm();
    }

    /**
     * Create an instance of {@link TypInfoServDenta.InfoMedConsm.ListeMedConsm }
     * 
     * @return the instance
     */
    public TypInfoServDenta.InfoMedConsm.ListeMedConsm createTypInfoServDentaInfoMedConsmListeMedConsm() {
        return new TypInfoServDenta.InfoMedConsm.ListeMedConsm();
    }

    /**
     * Create an instance of {@link TypInfoServDenta.ListeSurfDentTrait }
     * 
     * @return the instance
     */
    public TypInfoServDenta.ListeSurfDentTrait createTypInfoServDentaListeSurfDentTrait() {
        return new TypInfoServDenta.ListeSurfDentTrait();
    }

    /**
     * Create an instance of {@link TypPersPatntSansIdtDenta }
     * 
     * @return the instance
     */
    public TypPersPatntSansIdtDenta createTypPersPatntSansIdtDenta() {
        // TypPersPatntSansIdtDenta is the scope of adr_pers_patnt, and its nested InfoPersPatnt is
        // the scope of nas and no_ordre_naiss_pers. TypPersPatntSansIdt declares the same three
        // names under its own scopes.
        return new TypPersPatntSansIdtDenta();
    }

    /**
     * Create an instance of {@link TypInfoMdcalPers }
     * 
     * @return the instance
     */
    public TypInfoMdcalPers createTypInfoMdcalPers() {
        return new TypInfoMdcalPers();
    }

    /**
     * Create an instance of {@link TypLigneFactRecev }
     * 
     * @return the instance
     */
    public TypLigneFactRecev createTypLigneFactRecev() {
        return new TypLigneFactRecev();
    }

    /**
     * Create an instance of {@link TypLieuRefreSpec }
     * 
     * @return the instance
     */
    public TypLieuRefreSpec createTypLieuRefreSpec() {
        return new TypLieuRefreSpec();
    }

    /**
     * Create an instance of {@link TypLieuRefreSpec.ListeLieuRefre }
     * 
     * @return the instance
     */
    public TypLieuRefreSpec.ListeLieuRefre createTypLieuRefreSpecListeLieuRefre() {
        return new TypLieuRefreSpec.ListeLieuRefre();
    }

    /**
     * Create an instance of {@link TypLieuRefreOmni }
     * 
     * @return the instance
     */
    public TypLieuRefreOmni createTypLieuRefreOmni() {
        return new TypLieuRefreOmni();
    }

    /**
     * Create an instance of {@link TypLieuRefreOmni.ListeLieuRefre }
     * 
     * @return the instance
     */
    public TypLieuRefreOmni.ListeLieuRefre createTypLieuRefreOmniListeLieuRefre() {
        return new TypLieuRefreOmni.ListeLieuRefre();
    }

    /**
     * Create an instance of {@link TypPersPatntSansIdt }
     * 
     * @return the instance
     */
    public TypPersPatntSansIdt createTypPersPatntSansIdt() {
        return new TypPersPatntSansIdt();
    }

    /**
     * Create an instance of {@link LigneFraisSej.ListeElmContx }
     * 
     * @return the instance
     */
    public LigneFraisSej.ListeElmContx createLigneFraisSejListeElmContx() {
        // ListeElmContx exists as a separate nested class under fourteen parents in this factory,
        // from LigneFraisSej through the line and invoice levels of every fact_ version. Each is
        // its own type, so an ElmContx built for one parent cannot be added to another parent's
        // list.
        return new LigneFraisSej.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200 }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200 createFactServMdcalSpec200() {
        // Spec200 and Spec210, like Omni200 and Omni210, are parallel trees of distinct classes.
        // Every nested type under one has a twin under the other, and objects from one tree do not
        // compile where the other's are expected. The invoice itself is the scope of
        // dhd_per_trav_prof, dhd_inter_autre_md, ind_fact_assoc_dr and no_autor.
        return new FactServMdcalSpec200();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeLigneFactServMdcalSpec createFactServMdcalSpec200ListeLigneFactServMdcalSpec() {
        return new FactServMdcalSpec200.ListeLigneFactServMdcalSpec();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpec() {
        // The scoped create methods below build the dhd_elm_fact, dhf_elm_fact,
        // cod_refre_situ_speci, cod_omim and mnt_prcu_patnt elements with this line class as
        // scope.
        return new FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProf() {
        // This RefreAutreProf is the scope of dh_dem_cnsul. The Omni RefreAutreProf classes carry
        // no such declaration here.
        return new FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContx() {
        // This is the line-level context list, distinct from the invoice-level
        // FactServMdcalSpec200.ListeElmContx built next. Only the invoice-level ElmContx is the
        // scope of cod_fact_lie_elm_contx.
        return new FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeElmContx createFactServMdcalSpec200ListeElmContx() {
        return new FactServMdcalSpec200.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListePersObjetFact }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListePersObjetFact createFactServMdcalSpec200ListePersObjetFact() {
        return new FactServMdcalSpec200.ListePersObjetFact();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt createFactServMdcalSpec200ListePersObjetFactPersPatntSansIdt() {
        // Scope of val_imc_patnt, along with the PersPatntAvecIdt sibling. Its PersRepdn child
        // nests one level deeper again, with RepdnSansIdt below that.
        return new FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn createFactServMdcalSpec200ListePersObjetFactPersPatntSansIdtPersRepdn() {
        return new FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210 }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210 createFactServMdcalSpec210() {
        // The 2_1_0 twin of FactServMdcalSpec200. It accepts the same scoped declarations under
        // its own scope classes, and the two trees are not interchangeable.
        return new FactServMdcalSpec210();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeLigneFactServMdcalSpec createFactServMdcalSpec210ListeLigneFactServMdcalSpec() {
        return new FactServMdcalSpec210.ListeLigneFactServMdcalSpec();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec() {
        return new FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProf() {
        return new FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContx() {
        return new FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeElmContx createFactServMdcalSpec210ListeElmContx() {
        return new FactServMdcalSpec210.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListePersObjetFact }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListePersObjetFact createFactServMdcalSpec210ListePersObjetFact() {
        return new FactServMdcalSpec210.ListePersObjetFact();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdt() {
        return new FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdn() {
        return new FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn();
    }

    /**
     * Create an instance of {@link DemAnnuRecev.ListeFactRecev }
     * 
     * @return the instance
     */
    public DemAnnuRecev.ListeFactRecev createDemAnnuRecevListeFactRecev() {
        // FactRecev exists under DemAnnuRecev, DemPaimtRecev and DemModifRecev as three unrelated
        // classes, besides the top-level TypFactRecev. Pick the one whose path matches the
        // enclosing reply.
        return new DemAnnuRecev.ListeFactRecev();
    }

    /**
     * Create an instance of {@link DemAnnuRecev.ListeFactRecev.FactRecev }
     * 
     * @return the instance
     */
    public DemAnnuRecev.ListeFactRecev.FactRecev createDemAnnuRecevListeFactRecevFactRecev() {
        return new DemAnnuRecev.ListeFactRecev.FactRecev();
    }

    /**
     * Create an instance of {@link FactFraisDepla200 }
     * 
     * @return the instance
     */
    public FactFraisDepla200 createFactFraisDepla200() {
        // No scoped declaration in this factory uses FactFraisDepla200 as scope. The invoice is
        // only wrapped as a whole, through createFactFraisDepla200 with a JAXBElement.
        return new FactFraisDepla200();
    }

    /**
     * Create an instance of {@link FactFraisDepla200.ListeElmContx }
     * 
     * @return the instance
     */
    public FactFraisDepla200.ListeElmContx createFactFraisDepla200ListeElmContx() {
        return new FactFraisDepla200.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactFraisDepla200.LieuDepla }
     * 
     * @return the instance
     */
    public FactFraisDepla200.LieuDepla createFactFraisDepla200LieuDepla() {
        // LieuDepla holds a departure part (LieuDeparDepla) and an arrival part (LieuArrivDepla).
        // In this factory only the departure part has a nested LieuDeplaPhys class.
        return new FactFraisDepla200.LieuDepla();
    }

    /**
     * Create an instance of {@link FactFraisDepla200.LieuDepla.LieuDeparDepla }
     * 
     * @return the instance
     */
    public FactFraisDepla200.LieuDepla.LieuDeparDepla createFactFraisDepla200LieuDeplaLieuDeparDepla() {
        return new FactFraisDepla200.LieuDepla.LieuDeparDepla();
    }

    /**
     * Create an instance of {@link FactFraisDepla210 }
     * 
     * @return the instance
     */
    public FactFraisDepla210 createFactFraisDepla210() {
        // The 2_1_0 counterpart of FactFraisDepla200, with its own ListeElmContx, LieuDepla and
        // ListeLigneFraisForfa nested classes.
        return new FactFraisDepla210();
    }

    /**
     * Create an instance of {@link FactFraisDepla210.ListeElmContx }
     * 
     * @return the instance
     */
    public FactFraisDepla210.ListeElmContx createFactFraisDepla210ListeElmContx() {
        return new FactFraisDepla210.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactFraisDepla210.LieuDepla }
     * 
     * @return the instance
     */
    public FactFraisDepla210.LieuDepla createFactFraisDepla210LieuDepla() {
        return new FactFraisDepla210.LieuDepla();
    }

    /**
     * Create an instance of {@link FactFraisDepla210.LieuDepla.LieuDeparDepla }
     * 
     * @return the instance
     */
    public FactFraisDepla210.LieuDepla.LieuDeparDepla createFactFraisDepla210LieuDeplaLieuDeparDepla() {
        return new FactFraisDepla210.LieuDepla.LieuDeparDepla();
    }

    /**
     * Create an instance of {@link LigneTempsDepla.ListeElmContx }
     * 
     * @return the instance
     */
    public LigneTempsDepla.ListeElmContx createLigneTempsDeplaListeElmContx() {
        return new LigneTempsDepla.ListeElmContx();
    }

    /**
     * Create an instance of {@link DemPaimtRecev.ListeFactRecev }
     * 
     * @return the instance
     */
    public DemPaimtRecev.ListeFactRecev createDemPaimtRecevListeFactRecev() {
        return new DemPaimtRecev.ListeFactRecev();
    }

    /**
     * Create an instance of {@link DemPaimtRecev.ListeFactRecev.FactRecev }
     * 
     * @return the instance
     */
    public DemPaimtRecev.ListeFactRecev.FactRecev createDemPaimtRecevListeFactRecevFactRecev() {
        return new DemPaimtRecev.ListeFactRecev.FactRecev();
    }

    /**
     * Create an instance of {@link LigneFraisTranp.ListeElmContx }
     * 
     * @return the instance
     */
    public LigneFraisTranp.ListeElmContx createLigneFraisTranpListeElmContx() {
        return new LigneFraisTranp.ListeElmContx();
    }

    /**
     * Create an instance of {@link LigneFraisTranp.ListeFraisTranp }
     * 
     * @return the instance
     */
    public LigneFraisTranp.ListeFraisTranp createLigneFraisTranpListeFraisTranp() {
        return new LigneFraisTranp.ListeFraisTranp();
    }

    /**
     * Create an instance of {@link FichDem.ListeDem }
     * 
     * @return the instance
     */
    public FichDem.ListeDem createFichDemListeDem() {
        return new FichDem.ListeDem();
    }

    /**
     * Create an instance of {@link FichDem.ListeDem.DemPaimt }
     * 
     * @return the instance
     */
    public FichDem.ListeDem.DemPaimt createFichDemListeDemDemPaimt() {
        // Not the top-level DemPaimt. This nested class has its own nested ListeFact, built by
        // createFichDemListeDemDemPaimtListeFact, which differs from DemPaimt.ListeFact.
        return new FichDem.ListeDem.DemPaimt();
    }

    /**
     * Create an instance of {@link LigneForfaDepla.ListeElmContx }
     * 
     * @return the instance
     */
    public LigneForfaDepla.ListeElmContx createLigneForfaDeplaListeElmContx() {
        return new LigneForfaDepla.ListeElmContx();
    }

    /**
     * Create an instance of {@link DemModifRecev.FactRecev }
     * 
     * @return the instance
     */
    public DemModifRecev.FactRecev createDemModifRecevFactRecev() {
        return new DemModifRecev.FactRecev();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210 }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210 createFactServMdcalOmni210() {
        // Omni210 mirrors Omni200 member for member in this factory, including
        // PersPatntAvecIdt.InfoMdcalPers. That nested InfoMdcalPers is a different class from the
        // top-level TypInfoMdcalPers.
        return new FactServMdcalOmni210();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeLigneFactServMdcalOmni }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeLigneFactServMdcalOmni createFactServMdcalOmni210ListeLigneFactServMdcalOmni() {
        return new FactServMdcalOmni210.ListeLigneFactServMdcalOmni();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmni() {
        return new FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProf() {
        return new FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContx() {
        return new FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeElmContx createFactServMdcalOmni210ListeElmContx() {
        return new FactServMdcalOmni210.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListePersObjetFact }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListePersObjetFact createFactServMdcalOmni210ListePersObjetFact() {
        return new FactServMdcalOmni210.ListePersObjetFact();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdt() {
        return new FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdn() {
        return new FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdt() {
        return new FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200 }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200 createFactServMdcalOmni200() {
        return new FactServMdcalOmni200();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeLigneFactServMdcalOmni }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeLigneFactServMdcalOmni createFactServMdcalOmni200ListeLigneFactServMdcalOmni() {
        return new FactServMdcalOmni200.ListeLigneFactServMdcalOmni();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmni() {
        return new FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProf() {
        return new FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContx() {
        return new FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeElmContx createFactServMdcalOmni200ListeElmContx() {
        return new FactServMdcalOmni200.ListeElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListePersObjetFact }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListePersObjetFact createFactServMdcalOmni200ListePersObjetFact() {
        return new FactServMdcalOmni200.ListePersObjetFact();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt createFactServMdcalOmni200ListePersObjetFactPersPatntSansIdt() {
        return new FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.PersRepdn }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.PersRepdn createFactServMdcalOmni200ListePersObjetFactPersPatntSansIdtPersRepdn() {
        return new FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.PersRepdn();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt createFactServMdcalOmni200ListePersObjetFactPersPatntAvecIdt() {
        return new FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt();
    }

    /**
     * Create an instance of {@link IdFactRamqRecev }
     * 
     * @return the instance
     */
    public IdFactRamqRecev createIdFactRamqRecev() {
        // IdFactRamqRecev and IdFactRamq, built further down, are two separate classes. One cannot
        // stand in for the other.
        return new IdFactRamqRecev();
    }

    /**
     * Create an instance of {@link TypIdFactRamq }
     * 
     * @return the instance
     */
    public TypIdFactRamq createTypIdFactRamq() {
        return new TypIdFactRamq();
    }

    /**
     * Create an instance of {@link TypLogclFact }
     * 
     * @return the instance
     */
    public TypLogclFact createTypLogclFact() {
        return new TypLogclFact();
    }

    /**
     * Create an instance of {@link TypDem.Demdr }
     * 
     * @return the instance
     */
    public TypDem.Demdr createTypDemDemdr() {
        return new TypDem.Demdr();
    }

    /**
     * Create an instance of {@link TypDem.ExpedDifrnDemdr }
     * 
     * @return the instance
     */
    public TypDem.ExpedDifrnDemdr createTypDemExpedDifrnDemdr() {
        return new TypDem.ExpedDifrnDemdr();
    }

    /**
     * Create an instance of {@link TypDemPaimt.ModaPaimt }
     * 
     * @return the instance
     */
    public TypDemPaimt.ModaPaimt createTypDemPaimtModaPaimt() {
        return new TypDemPaimt.ModaPaimt();
    }

    /**
     * Create an instance of {@link DemPaimt.ListeFact }
     * 
     * @return the instance
     */
    public DemPaimt.ListeFact createDemPaimtListeFact() {
        return new DemPaimt.ListeFact();
    }

    /**
     * Create an instance of {@link TypFact }
     * 
     * @return the instance
     */
    public TypFact createTypFact() {
        // TypFact is the declared type of the global fact_base element. createFactBase takes it as
        // its value.
        return new TypFact();
    }

    /**
     * Create an instance of {@link IdFactRamq }
     * 
     * @return the instance
     */
    public IdFactRamq createIdFactRamq() {
        return new IdFactRamq();
    }

    /**
     * Create an instance of {@link DemModif.FactAModif }
     * 
     * @return the instance
     */
    public DemModif.FactAModif createDemModifFactAModif() {
        return new DemModif.FactAModif();
    }

    /**
     * Create an instance of {@link TypDemRecev.ListeMsgExplRecev }
     * 
     * @return the instance
     */
    public TypDemRecev.ListeMsgExplRecev createTypDemRecevListeMsgExplRecev() {
        return new TypDemRecev.ListeMsgExplRecev();
    }

    /**
     * Create an instance of {@link DemModifRecev.FactVersiCourn }
     * 
     * @return the instance
     */
    public DemModifRecev.FactVersiCourn createDemModifRecevFactVersiCourn() {
        // Building a FactVersiCourn does not attach it to a DemModifRecev. The object has to be
        // wrapped with createDemModifRecevFactVersiCourn to become a fact_versi_courn element.
        return new DemModifRecev.FactVersiCourn();
    }

    /**
     * Create an instance of {@link TypLigne }
     * 
     * @return the instance
     */
    public TypLigne createTypLigne() {
        return new TypLigne();
    }

    /**
     * Create an instance of {@link FichRecev.ListeDemRecev }
     * 
     * @return the instance
     */
    public FichRecev.ListeDemRecev createFichRecevListeDemRecev() {
        return new FichRecev.ListeDemRecev();
    }

    /**
     * Create an instance of {@link FichDem.DemTranm }
     * 
     * @return the instance
     */
    public FichDem.DemTranm createFichDemDemTranm() {
        return new FichDem.DemTranm();
    }

    /**
     * Create an instance of {@link DemAnnu.ListeFactAAnnu }
     * 
     * @return the instance
     */
    public DemAnnu.ListeFactAAnnu createDemAnnuListeFactAAnnu() {
        return new DemAnnu.ListeFactAAnnu();
    }

    /**
     * Create an instance of {@link LigneFraisSej.ListeFraisSej }
     * 
     * @return the instance
     */
    public LigneFraisSej.ListeFraisSej createLigneFraisSejListeFraisSej() {
        return new LigneFraisSej.ListeFraisSej();
    }

    /**
     * Create an instance of {@link TypProfNonConnu }
     * 
     * @return the instance
     */
    public TypProfNonConnu createTypProfNonConnu() {
        return new TypProfNonConnu();
    }

    /**
     * Create an instance of {@link TypIdLieu }
     * 
     * @return the instance
     */
    public TypIdLieu createTypIdLieu() {
        return new TypIdLieu();
    }

    /**
     * Create an instance of {@link TypLieuRefreGeoOmni }
     * 
     * @return the instance
     */
    public TypLieuRefreGeoOmni createTypLieuRefreGeoOmni() {
        return new TypLieuRefreGeoOmni();
    }

    /**
     * Create an instance of {@link TypLieuPhysSpec }
     * 
     * @return the instance
     */
    public TypLieuPhysSpec createTypLieuPhysSpec() {
        return new TypLieuPhysSpec();
    }

    /**
     * Create an instance of {@link TypProfNonConnuDenta100 }
     * 
     * @return the instance
     */
    public TypProfNonConnuDenta100 createTypProfNonConnuDenta100() {
        return new TypProfNonConnuDenta100();
    }

    /**
     * Create an instance of {@link TypLieuGeoSpec }
     * 
     * @return the instance
     */
    public TypLieuGeoSpec createTypLieuGeoSpec() {
        return new TypLieuGeoSpec();
    }

    /**
     * Create an instance of {@link TypElmContx }
     * 
     * @return the instance
     */
    public TypElmContx createTypElmContx() {
        return new TypElmContx();
    }

    /**
     * Create an instance of {@link TypIdLieuGeo }
     * 
     * @return the instance
     */
    public TypIdLieuGeo createTypIdLieuGeo() {
        return new TypIdLieuGeo();
    }

    /**
     * Create an instance of {@link TypMsgExplRecev }
     * 
     * @return the instance
     */
    public TypMsgExplRecev createTypMsgExplRecev() {
        return new TypMsgExplRecev();
    }

    /**
     * Create an instance of {@link TypDiagnMdcal110 }
     * 
     * @return the instance
     */
    public TypDiagnMdcal110 createTypDiagnMdcal110() {
        return new TypDiagnMdcal110();
    }

    /**
     * Create an instance of {@link TypIdLieuPhys }
     * 
     * @return the instance
     */
    public TypIdLieuPhys createTypIdLieuPhys() {
        return new TypIdLieuPhys();
    }

    /**
     * Create an instance of {@link TypLieuPhysOmni }
     * 
     * @return the instance
     */
    public TypLieuPhysOmni createTypLieuPhysOmni() {
        return new TypLieuPhysOmni();
    }

    /**
     * Create an instance of {@link TypInfoPers }
     * 
     * @return the instance
     */
    public TypInfoPers createTypInfoPers() {
        // TypInfoPers is the exact scope of dat_naiss_pers and cod_sexe_pers. Both are wrapped as
        // JAXBElements, not set as plain values.
        return new TypInfoPers();
    }

    /**
     * Create an instance of {@link TypPersDenta }
     * 
     * @return the instance
     */
    public TypPersDenta createTypPersDenta() {
        return new TypPersDenta();
    }

    /**
     * Create an instance of {@link TypPers }
     * 
     * @return the instance
     */
    public TypPers createTypPers() {
        return new TypPers();
    }

    /**
     * Create an instance of {@link TypFactRecev }
     * 
     * @return the instance
     */
    public TypFactRecev createTypFactRecev() {
        return new TypFactRecev();
    }

    /**
     * Create an instance of {@link TypIdLieuGeoDepla }
     * 
     * @return the instance
     */
    public TypIdLieuGeoDepla createTypIdLieuGeoDepla() {
        return new TypIdLieuGeoDepla();
    }

    /**
     * Create an instance of {@link TypLieuRefreGeoSpec }
     * 
     * @return the instance
     */
    public TypLieuRefreGeoSpec createTypLieuRefreGeoSpec() {
        return new TypLieuRefreGeoSpec();
    }

    /**
     * Create an instance of {@link TypInfoPersPatnt }
     * 
     * @return the instance
     */
    public TypInfoPersPatnt createTypInfoPersPatnt() {
        return new TypInfoPersPatnt();
    }

    /**
     * Create an instance of {@link TypElmMesur }
     * 
     * @return the instance
     */
    public TypElmMesur createTypElmMesur() {
        return new TypElmMesur();
    }

    /**
     * Create an instance of {@link TypAdr }
     * 
     * @return the instance
     */
    public TypAdr createTypAdr() {
        // TypAdr is the scope of adr_ligne_2 and adr_ligne_3. It is also the value type of the
        // adr_pers_patnt element under both patient-without-identifier types.
        return new TypAdr();
    }

    /**
     * Create an instance of {@link TypLieuRefrePhysOmni }
     * 
     * @return the instance
     */
    public TypLieuRefrePhysOmni createTypLieuRefrePhysOmni() {
        return new TypLieuRefrePhysOmni();
    }

    /**
     * Create an instance of {@link TypLieuRefrePhysSpec }
     * 
     * @return the instance
     */
    public TypLieuRefrePhysSpec createTypLieuRefrePhysSpec() {
        return new TypLieuRefrePhysSpec();
    }

    /**
     * Create an instance of {@link TypProf }
     * 
     * @return the instance
     */
    public TypProf createTypProf() {
        return new TypProf();
    }

    /**
     * Create an instance of {@link TypProfNonConnuDenta }
     * 
     * @return the instance
     */
    public TypProfNonConnuDenta createTypProfNonConnuDenta() {
        return new TypProfNonConnuDenta();
    }

    /**
     * Create an instance of {@link TypIdPersAutre }
     * 
     * @return the instance
     */
    public TypIdPersAutre createTypIdPersAutre() {
        return new TypIdPersAutre();
    }

    /**
     * Create an instance of {@link TypDiagnMdcal }
     * 
     * @return the instance
     */
    public TypDiagnMdcal createTypDiagnMdcal() {
        return new TypDiagnMdcal();
    }

    /**
     * Create an instance of {@link TypLieuGeoOmni }
     * 
     * @return the instance
     */
    public TypLieuGeoOmni createTypLieuGeoOmni() {
        return new TypLieuGeoOmni();
    }

    /**
     * Create an instance of {@link TypPersRepdn }
     * 
     * @return the instance
     */
    public TypPersRepdn createTypPersRepdn() {
        return new TypPersRepdn();
    }

    /**
     * Create an instance of {@link TypFraisSej }
     * 
     * @return the instance
     */
    public TypFraisSej createTypFraisSej() {
        return new TypFraisSej();
    }

    /**
     * Create an instance of {@link ErreursDS.ErreursDT }
     * 
     * @return the instance
     */
    public ErreursDS.ErreursDT createErreursDSErreursDT() {
        return new ErreursDS.ErreursDT();
    }

    /**
     * Create an instance of {@link TypInfoMdcalPers110.ListeDiagnMdcal }
     * 
     * @return the instance
     */
    public TypInfoMdcalPers110.ListeDiagnMdcal createTypInfoMdcalPers110ListeDiagnMdcal() {
        return new TypInfoMdcalPers110.ListeDiagnMdcal();
    }

    /**
     * Create an instance of {@link TypInfoMdcalPers110.EvenePersObjetFact }
     * 
     * @return the instance
     */
    public TypInfoMdcalPers110.EvenePersObjetFact createTypInfoMdcalPers110EvenePersObjetFact() {
        return new TypInfoMdcalPers110.EvenePersObjetFact();
    }

    /**
     * Create an instance of {@link TypInfoMdcalPers110.PerSejPersLieu }
     * 
     * @return the instance
     */
    public TypInfoMdcalPers110.PerSejPersLieu createTypInfoMdcalPers110PerSejPersLieu() {
        return new TypInfoMdcalPers110.PerSejPersLieu();
    }

    /**
     * Create an instance of {@link TypInfoServDenta.RaisTraitDenta }
     * 
     * @return the instance
     */
    public TypInfoServDenta.RaisTraitDenta createTypInfoServDentaRaisTraitDenta() {
        return new TypInfoServDenta.RaisTraitDenta();
    }

    /**
     * Create an instance of {@link TypInfoServDenta.SiteTraitDenta }
     * 
     * @return the instance
     */
    public TypInfoServDenta.SiteTraitDenta createTypInfoServDentaSiteTraitDenta() {
        return new TypInfoServDenta.SiteTraitDenta();
    }

    /**
     * Create an instance of {@link TypInfoServDenta.InfoMedConsm.ListeMedConsm.MedConsm }
     * 
     * @return the instance
     */
    public TypInfoServDenta.InfoMedConsm.ListeMedConsm.MedConsm createTypInfoServDentaInfoMedConsmListeMedConsmMedConsm() {
        return new TypInfoServDenta.InfoMedConsm.ListeMedConsm.MedConsm();
    }

    /**
     * Create an instance of {@link TypInfoServDenta.ListeSurfDentTrait.SurfDent }
     * 
     * @return the instance
     */
    public TypInfoServDenta.ListeSurfDentTrait.SurfDent createTypInfoServDentaListeSurfDentTraitSurfDent() {
        return new TypInfoServDenta.ListeSurfDentTrait.SurfDent();
    }

    /**
     * Create an instance of {@link TypPersPatntSansIdtDenta.InfoPersPatnt }
     * 
     * @return the instance
     */
    public TypPersPatntSansIdtDenta.InfoPersPatnt createTypPersPatntSansIdtDentaInfoPersPatnt() {
        return new TypPersPatntSansIdtDenta.InfoPersPatnt();
    }

    /**
     * Create an instance of {@link TypInfoMdcalPers.ListeDiagnMdcal }
     * 
     * @return the instance
     */
    public TypInfoMdcalPers.ListeDiagnMdcal createTypInfoMdcalPersListeDiagnMdcal() {
        return new TypInfoMdcalPers.ListeDiagnMdcal();
    }

    /**
     * Create an instance of {@link TypInfoMdcalPers.EvenePersObjetFact }
     * 
     * @return the instance
     */
    public TypInfoMdcalPers.EvenePersObjetFact createTypInfoMdcalPersEvenePersObjetFact() {
        return new TypInfoMdcalPers.EvenePersObjetFact();
    }

    /**
     * Create an instance of {@link TypInfoMdcalPers.PerSejPersLieu }
     * 
     * @return the instance
     */
    public TypInfoMdcalPers.PerSejPersLieu createTypInfoMdcalPersPerSejPersLieu() {
        return new TypInfoMdcalPers.PerSejPersLieu();
    }

    /**
     * Create an instance of {@link TypLigneFactRecev.ListeMsgExplRecev }
     * 
     * @return the instance
     */
    public TypLigneFactRecev.ListeMsgExplRecev createTypLigneFactRecevListeMsgExplRecev() {
        return new TypLigneFactRecev.ListeMsgExplRecev();
    }

    /**
     * Create an instance of {@link TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo }
     * 
     * @return the instance
     */
    public TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo createTypLieuRefreSpecListeLieuRefreLieuRefreGeo() {
        return new TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo();
    }

    /**
     * Create an instance of {@link TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo }
     * 
     * @return the instance
     */
    public TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo createTypLieuRefreOmniListeLieuRefreLieuRefreGeo() {
        return new TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo();
    }

    /**
     * Create an instance of {@link TypPersPatntSansIdt.InfoPersPatnt }
     * 
     * @return the instance
     */
    public TypPersPatntSansIdt.InfoPersPatnt createTypPersPatntSansIdtInfoPersPatnt() {
        // This InfoPersPatnt is the scope of nas and no_ordre_naiss_pers, as is the one nested in
        // TypPersPatntSansIdtDenta. The two are separate classes.
        return new TypPersPatntSansIdt.InfoPersPatnt();
    }

    /**
     * Create an instance of {@link LigneFraisSej.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public LigneFraisSej.ListeElmContx.ElmContx createLigneFraisSejListeElmContxElmContx() {
        return new LigneFraisSej.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.LieuConsi }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.LieuConsi createFactServMdcalSpec200LieuConsi() {
        return new FactServMdcalSpec200.LieuConsi();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmMesur() {
        return new FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre() {
        return new FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx() {
        return new FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListeElmContx.ElmContx createFactServMdcalSpec200ListeElmContxElmContx() {
        return new FactServMdcalSpec200.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListePersObjetFact.PersPatntAvecIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListePersObjetFact.PersPatntAvecIdt createFactServMdcalSpec200ListePersObjetFactPersPatntAvecIdt() {
        return new FactServMdcalSpec200.ListePersObjetFact.PersPatntAvecIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListePersObjetFact.PersAutreAvecIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListePersObjetFact.PersAutreAvecIdt createFactServMdcalSpec200ListePersObjetFactPersAutreAvecIdt() {
        return new FactServMdcalSpec200.ListePersObjetFact.PersAutreAvecIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListePersObjetFact.PersAutreSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListePersObjetFact.PersAutreSansIdt createFactServMdcalSpec200ListePersObjetFactPersAutreSansIdt() {
        return new FactServMdcalSpec200.ListePersObjetFact.PersAutreSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt createFactServMdcalSpec200ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt() {
        return new FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.LieuConsi }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.LieuConsi createFactServMdcalSpec210LieuConsi() {
        return new FactServMdcalSpec210.LieuConsi();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmMesur() {
        return new FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre() {
        return new FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx() {
        return new FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListeElmContx.ElmContx createFactServMdcalSpec210ListeElmContxElmContx() {
        return new FactServMdcalSpec210.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdt() {
        return new FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdt() {
        return new FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdt() {
        return new FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt() {
        return new FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt();
    }

    /**
     * Create an instance of {@link DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev }
     * 
     * @return the instance
     */
    public DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev createDemAnnuRecevListeFactRecevFactRecevListeMsgExplRecev() {
        return new DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev();
    }

    /**
     * Create an instance of {@link FactFraisDepla200.ListeLigneFraisForfa }
     * 
     * @return the instance
     */
    public FactFraisDepla200.ListeLigneFraisForfa createFactFraisDepla200ListeLigneFraisForfa() {
        return new FactFraisDepla200.ListeLigneFraisForfa();
    }

    /**
     * Create an instance of {@link FactFraisDepla200.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactFraisDepla200.ListeElmContx.ElmContx createFactFraisDepla200ListeElmContxElmContx() {
        return new FactFraisDepla200.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactFraisDepla200.LieuDepla.LieuArrivDepla }
     * 
     * @return the instance
     */
    public FactFraisDepla200.LieuDepla.LieuArrivDepla createFactFraisDepla200LieuDeplaLieuArrivDepla() {
        return new FactFraisDepla200.LieuDepla.LieuArrivDepla();
    }

    /**
     * Create an instance of {@link FactFraisDepla200.LieuDepla.LieuDeparDepla.LieuDeplaPhys }
     * 
     * @return the instance
     */
    public FactFraisDepla200.LieuDepla.LieuDeparDepla.LieuDeplaPhys createFactFraisDepla200LieuDeplaLieuDeparDeplaLieuDeplaPhys() {
        return new FactFraisDepla200.LieuDepla.LieuDeparDepla.LieuDeplaPhys();
    }

    /**
     * Create an instance of {@link FactFraisDepla210.ListeLigneFraisForfa }
     * 
     * @return the instance
     */
    public FactFraisDepla210.ListeLigneFraisForfa createFactFraisDepla210ListeLigneFraisForfa() {
        return new FactFraisDepla210.ListeLigneFraisForfa();
    }

    /**
     * Create an instance of {@link FactFraisDepla210.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactFraisDepla210.ListeElmContx.ElmContx createFactFraisDepla210ListeElmContxElmContx() {
        return new FactFraisDepla210.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactFraisDepla210.LieuDepla.LieuArrivDepla }
     * 
     * @return the instance
     */
    public FactFraisDepla210.LieuDepla.LieuArrivDepla createFactFraisDepla210LieuDeplaLieuArrivDepla() {
        return new FactFraisDepla210.LieuDepla.LieuArrivDepla();
    }

    /**
     * Create an instance of {@link FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys }
     * 
     * @return the instance
     */
    public FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys createFactFraisDepla210LieuDeplaLieuDeparDeplaLieuDeplaPhys() {
        return new FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys();
    }

    /**
     * Create an instance of {@link LigneTempsDepla.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public LigneTempsDepla.ListeElmContx.ElmContx createLigneTempsDeplaListeElmContxElmContx() {
        return new LigneTempsDepla.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev }
     * 
     * @return the instance
     */
    public DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev createDemPaimtRecevListeFactRecevFactRecevListeMsgExplRecev() {
        return new DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev();
    }

    /**
     * Create an instance of {@link DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev }
     * 
     * @return the instance
     */
    public DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev createDemPaimtRecevListeFactRecevFactRecevListeLigneFactRecev() {
        return new DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev();
    }

    /**
     * Create an instance of {@link LigneFraisTranp.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public LigneFraisTranp.ListeElmContx.ElmContx createLigneFraisTranpListeElmContxElmContx() {
        return new LigneFraisTranp.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link LigneFraisTranp.ListeFraisTranp.FraisTranp }
     * 
     * @return the instance
     */
    public LigneFraisTranp.ListeFraisTranp.FraisTranp createLigneFraisTranpListeFraisTranpFraisTranp() {
        return new LigneFraisTranp.ListeFraisTranp.FraisTranp();
    }

    /**
     * Create an instance of {@link FichDem.ListeDem.DemPaimt.ListeFact }
     * 
     * @return the instance
     */
    public FichDem.ListeDem.DemPaimt.ListeFact createFichDemListeDemDemPaimtListeFact() {
        return new FichDem.ListeDem.DemPaimt.ListeFact();
    }

    /**
     * Create an instance of {@link LigneForfaDepla.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public LigneForfaDepla.ListeElmContx.ElmContx createLigneForfaDeplaListeElmContxElmContx() {
        return new LigneForfaDepla.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link DemModifRecev.FactRecev.ListeMsgExplRecev }
     * 
     * @return the instance
     */
    public DemModifRecev.FactRecev.ListeMsgExplRecev createDemModifRecevFactRecevListeMsgExplRecev() {
        return new DemModifRecev.FactRecev.ListeMsgExplRecev();
    }

    /**
     * Create an instance of {@link DemModifRecev.FactRecev.ListeLigneFactRecev }
     * 
     * @return the instance
     */
    public DemModifRecev.FactRecev.ListeLigneFactRecev createDemModifRecevFactRecevListeLigneFactRecev() {
        return new DemModifRecev.FactRecev.ListeLigneFactRecev();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.LieuConsi }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.LieuConsi createFactServMdcalOmni210LieuConsi() {
        return new FactServMdcalOmni210.LieuConsi();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmMesur() {
        return new FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre() {
        return new FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContxElmContx() {
        return new FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListeElmContx.ElmContx createFactServMdcalOmni210ListeElmContxElmContx() {
        return new FactServMdcalOmni210.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdt() {
        return new FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdt() {
        return new FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt() {
        return new FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers }
     * 
     * @return the instance
     */
    public FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdtInfoMdcalPers() {
        // Only the Omni200 and Omni210 PersPatntAvecIdt classes have a nested InfoMdcalPers in
        // this factory.
        return new FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.LieuConsi }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.LieuConsi createFactServMdcalOmni200LieuConsi() {
        return new FactServMdcalOmni200.LieuConsi();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmMesur() {
        return new FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre() {
        return new FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContxElmContx() {
        return new FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListeElmContx.ElmContx }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListeElmContx.ElmContx createFactServMdcalOmni200ListeElmContxElmContx() {
        return new FactServMdcalOmni200.ListeElmContx.ElmContx();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListePersObjetFact.PersAutreAvecIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListePersObjetFact.PersAutreAvecIdt createFactServMdcalOmni200ListePersObjetFactPersAutreAvecIdt() {
        return new FactServMdcalOmni200.ListePersObjetFact.PersAutreAvecIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListePersObjetFact.PersAutreSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListePersObjetFact.PersAutreSansIdt createFactServMdcalOmni200ListePersObjetFactPersAutreSansIdt() {
        return new FactServMdcalOmni200.ListePersObjetFact.PersAutreSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt createFactServMdcalOmni200ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt() {
        return new FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt();
    }

    /**
     * Create an instance of {@link FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers }
     * 
     * @return the instance
     */
    public FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers createFactServMdcalOmni200ListePersObjetFactPersPatntAvecIdtInfoMdcalPers() {
        return new FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FactServMdcalOmni200 }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "fact_serv_mdcal_omni_2_0_0", substitutionHeadNamespace = "urn:ramq-gouv-qc-ca:RFP", substitutionHeadName = "fact_base")
    public JAXBElement<FactServMdcalOmni200> createFactServMdcalOmni200(FactServMdcalOmni200 value) {
        // The scope argument is null, which JAXBElement turns into JAXBElement.GlobalScope, so
        // this element is global and not tied to an enclosing class. Because its declaration names
        // fact_base as substitution head, a property that references fact_base accepts this
        // wrapper and writes the tag fact_serv_mdcal_omni_2_0_0. Only the value and the nil flag
        // of the returned wrapper can change later; its name, declared type and scope are fixed
        // here.
        return new JAXBElement<>(_FactServMdcalOmni200_QNAME, FactServMdcalOmni200.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FactFraisDepla210 }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "fact_frais_depla_2_1_0", substitutionHeadNamespace = "urn:ramq-gouv-qc-ca:RFP", substitutionHeadName = "fact_base")
    public JAXBElement<FactFraisDepla210> createFactFraisDepla210(FactFraisDepla210 value) {
        // Global element in the fact_base substitution group. The element name, not the object
        // alone, tells a reader which invoice version follows. Wrapping a FactFraisDepla210 with
        // this method writes fact_frais_depla_2_1_0.
        return new JAXBElement<>(_FactFraisDepla210_QNAME, FactFraisDepla210.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FactServMdcalOmni210 }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "fact_serv_mdcal_omni_2_1_0", substitutionHeadNamespace = "urn:ramq-gouv-qc-ca:RFP", substitutionHeadName = "fact_base")
    public JAXBElement<FactServMdcalOmni210> createFactServMdcalOmni210(FactServMdcalOmni210 value) {
        // Global element in the fact_base substitution group. It is the Omni 2_1_0 counterpart of
        // createFactServMdcalOmni200.
        return new JAXBElement<>(_FactServMdcalOmni210_QNAME, FactServMdcalOmni210.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FactFraisDepla200 }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "fact_frais_depla_2_0_0", substitutionHeadNamespace = "urn:ramq-gouv-qc-ca:RFP", substitutionHeadName = "fact_base")
    public JAXBElement<FactFraisDepla200> createFactFraisDepla200(FactFraisDepla200 value) {
        // Global element in the fact_base substitution group. It is the 2_0_0 counterpart of
        // createFactFraisDepla210.
        return new JAXBElement<>(_FactFraisDepla200_QNAME, FactFraisDepla200.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypFact }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "fact_base")
    public JAXBElement<TypFact> createFactBase(TypFact value) {
        // The declared type is TypFact. If the value's runtime class is something other than
        // TypFact, JAXB adds an xsi:type attribute naming that class's type, because the tag
        // fact_base no longer identifies it alone. The versioned create methods above use an
        // element name that already maps to the concrete class.
        return new JAXBElement<>(_FactBase_QNAME, TypFact.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FactServMdcalSpec210 }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "fact_serv_mdcal_spec_2_1_0", substitutionHeadNamespace = "urn:ramq-gouv-qc-ca:RFP", substitutionHeadName = "fact_base")
    public JAXBElement<FactServMdcalSpec210> createFactServMdcalSpec210(FactServMdcalSpec210 value) {
        // Global element in the fact_base substitution group, the Spec 2_1_0 form.
        return new JAXBElement<>(_FactServMdcalSpec210_QNAME, FactServMdcalSpec210.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FactServMdcalSpec200 }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "fact_serv_mdcal_spec_2_0_0", substitutionHeadNamespace = "urn:ramq-gouv-qc-ca:RFP", substitutionHeadName = "fact_base")
    public JAXBElement<FactServMdcalSpec200> createFactServMdcalSpec200(FactServMdcalSpec200 value) {
        // Global element in the fact_base substitution group, the Spec 2_0_0 form.
        return new JAXBElement<>(_FactServMdcalSpec200_QNAME, FactServMdcalSpec200.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_per_trav_prof", scope = FactServMdcalOmni200.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalOmni200DhdPerTravProf(XMLGregorianCalendar value) {
        // The third argument, FactServMdcalOmni200.class, must match the scope in the annotation.
        // That scope is what lets dhd_per_trav_prof carry a separate declaration under each of the
        // four invoice classes. A null value is accepted, and isNil() then reports true; a
        // property left null instead means the element is absent. The written form follows the
        // fields set on the XMLGregorianCalendar, and fields left at
        // DatatypeConstants.FIELD_UNDEFINED are omitted.
        return new JAXBElement<>(_FactServMdcalOmni200DhdPerTravProf_QNAME, XMLGregorianCalendar.class, FactServMdcalOmni200.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_inter_autre_md", scope = FactServMdcalOmni200.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalOmni200DhdInterAutreMd(XMLGregorianCalendar value) {
        // The QName is shared with the Spec200, Spec210 and Omni210 declarations; only the scope
        // class differs.
        return new JAXBElement<>(_FactServMdcalOmni200DhdInterAutreMd_QNAME, XMLGregorianCalendar.class, FactServMdcalOmni200.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "ind_fact_assoc_dr", scope = FactServMdcalOmni200.class)
    public JAXBElement<Boolean> createFactServMdcalOmni200IndFactAssocDr(Boolean value) {
        // Unboxing getValue() into a boolean throws NullPointerException when the wrapper was
        // built with null. Boolean.TRUE is written as true, and Boolean.FALSE as false.
        return new JAXBElement<>(_FactServMdcalOmni200IndFactAssocDr_QNAME, Boolean.class, FactServMdcalOmni200.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_autor", scope = FactServMdcalOmni200.class)
    public JAXBElement<String> createFactServMdcalOmni200NoAutor(String value) {
        // An empty String is not nil: isNil() stays false for it. Only a null value, or a later
        // setNil(true), makes the element nil.
        return new JAXBElement<>(_FactServMdcalOmni200NoAutor_QNAME, String.class, FactServMdcalOmni200.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_lieu", scope = TypLieuPhysOmni.class)
    public JAXBElement<String> createTypLieuPhysOmniCodPreciLieu(String value) {
        // One of eight cod_preci_lieu declarations sharing the same QName. A reader picks among
        // them by the enclosing place type, so the scope class here must stay TypLieuPhysOmni.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciLieu_QNAME, String.class, TypLieuPhysOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_sect_activ", scope = TypLieuPhysOmni.class)
    public JAXBElement<Integer> createTypLieuPhysOmniCodPreciSectActiv(Integer value) {
        // An Integer holds only -2147483648 to 2147483647, so a wider number cannot be wrapped
        // here. Reading getValue() into an int fails with NullPointerException on a nil element.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciSectActiv_QNAME, Integer.class, TypLieuPhysOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_sect_activ", scope = TypLieuPhysOmni.class)
    public JAXBElement<Integer> createTypLieuPhysOmniNoSectActiv(Integer value) {
        // Paired with cod_preci_sect_activ under the same four Phys scopes. It also wraps an
        // Integer.
        return new JAXBElement<>(_TypLieuPhysOmniNoSectActiv_QNAME, Integer.class, TypLieuPhysOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "nbr_km_aller", scope = LigneFraisTranp.class)
    public JAXBElement<Integer> createLigneFraisTranpNbrKmAller(Integer value) {
        // Scope LigneFraisTranp. The same QName is declared again for LigneTempsDepla just below.
        return new JAXBElement<>(_LigneFraisTranpNbrKmAller_QNAME, Integer.class, LigneFraisTranp.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "nbr_km_aller", scope = LigneTempsDepla.class)
    public JAXBElement<Integer> createLigneTempsDeplaNbrKmAller(Integer value) {
        // The constant is named after LigneFraisTranp, but the tag is the same nbr_km_aller. Only
        // the scope LigneTempsDepla separates this declaration from the one above.
        return new JAXBElement<>(_LigneFraisTranpNbrKmAller_QNAME, Integer.class, LigneTempsDepla.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "nbr_hre_depla", scope = LigneTempsDepla.class)
    public JAXBElement<BigDecimal> createLigneTempsDeplaNbrHreDepla(BigDecimal value) {
        // JAXB writes a BigDecimal in plain notation and keeps its scale: new BigDecimal("2.50")
        // is written as 2.50, and new BigDecimal("1E+1") as 10. A BigDecimal built from a double
        // keeps the binary error: new BigDecimal(0.1) holds
        // 0.1000000000000000055511151231257827021181583404541015625, while BigDecimal.valueOf(0.1)
        // holds 0.1.
        return new JAXBElement<>(_LigneTempsDeplaNbrHreDepla_QNAME, BigDecimal.class, LigneTempsDepla.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "nbr_hre_atten", scope = LigneTempsDepla.class)
    public JAXBElement<BigDecimal> createLigneTempsDeplaNbrHreAtten(BigDecimal value) {
        // The same BigDecimal rules as nbr_hre_depla apply. The scale passed in is the scale
        // written out.
        return new JAXBElement<>(_LigneTempsDeplaNbrHreAtten_QNAME, BigDecimal.class, LigneTempsDepla.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "nbr_km_retou", scope = LigneTempsDepla.class)
    public JAXBElement<Integer> createLigneTempsDeplaNbrKmRetou(Integer value) {
        // Declared only for LigneTempsDepla, which holds both distances: nbr_km_aller and this
        // nbr_km_retou.
        return new JAXBElement<>(_LigneTempsDeplaNbrKmRetou_QNAME, Integer.class, LigneTempsDepla.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "val_imc_patnt", scope = FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.class)
    public JAXBElement<BigDecimal> createFactServMdcalSpec200ListePersObjetFactPersPatntSansIdtValImcPatnt(BigDecimal value) {
        // BigDecimal.equals compares scale: 2.50 and 2.5 are not equal, though compareTo returns
        // 0. Compare values read back with compareTo.
        return new JAXBElement<>(_FactServMdcalSpec200ListePersObjetFactPersPatntSansIdtValImcPatnt_QNAME, BigDecimal.class,
                FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "typ_pers_autre", scope = FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt.class)
    public JAXBElement<Integer> createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre(Integer value) {
        // One of eight typ_pers_autre declarations. The constant's name matches this scope, but
        // the other seven use it too.
        return new JAXBElement<>(_FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME, Integer.class,
                FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_lieu", scope = TypLieuGeoOmni.class)
    public JAXBElement<String> createTypLieuGeoOmniCodPreciLieu(String value) {
        // A Geo place type sharing the cod_preci_lieu QName. Geo types declare no
        // cod_preci_sect_activ or no_sect_activ here.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciLieu_QNAME, String.class, TypLieuGeoOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dh_dem_cnsul", scope = FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(
            XMLGregorianCalendar value) {
        // Scope is the Spec200 line's RefreAutreProf. The Spec210 declaration further down reuses
        // this QName with its own RefreAutreProf scope.
        return new JAXBElement<>(_FactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "typ_pers_autre", scope = FactServMdcalOmni200.ListePersObjetFact.PersAutreAvecIdt.class)
    public JAXBElement<Integer> createFactServMdcalOmni200ListePersObjetFactPersAutreAvecIdtTypPersAutre(Integer value) {
        // Scope Omni200 PersAutreAvecIdt, using the constant named after Omni210 PersAutreSansIdt.
        // The tag is the same typ_pers_autre either way.
        return new JAXBElement<>(_FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME, Integer.class,
                FactServMdcalOmni200.ListePersObjetFact.PersAutreAvecIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_lieu", scope = TypLieuPhysSpec.class)
    public JAXBElement<String> createTypLieuPhysSpecCodPreciLieu(String value) {
        // The Spec counterpart of the TypLieuPhysOmni declaration, with the same QName and the
        // same String value.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciLieu_QNAME, String.class, TypLieuPhysSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_sect_activ", scope = TypLieuPhysSpec.class)
    public JAXBElement<Integer> createTypLieuPhysSpecCodPreciSectActiv(Integer value) {
        // Scope TypLieuPhysSpec. It wraps an Integer, so the int range applies.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciSectActiv_QNAME, Integer.class, TypLieuPhysSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_sect_activ", scope = TypLieuPhysSpec.class)
    public JAXBElement<Integer> createTypLieuPhysSpecNoSectActiv(Integer value) {
        // Scope TypLieuPhysSpec, paired with cod_preci_sect_activ under the same type.
        return new JAXBElement<>(_TypLieuPhysOmniNoSectActiv_QNAME, Integer.class, TypLieuPhysSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhf_elm_fact", scope = FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact(
            XMLGregorianCalendar value) {
        // This pairs with dhd_elm_fact in the same Omni210 line. Each is wrapped on its own, and
        // nothing here checks how the two values relate.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_refre_situ_speci", scope = FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class)
    public JAXBElement<Integer> createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci(Integer value) {
        // Scope is the Omni210 line. Spec200, Spec210 and Omni200 lines reuse this QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci_QNAME,
                Integer.class, FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_elm_fact", scope = FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact(
            XMLGregorianCalendar value) {
        // Shares its QName with the dhd_elm_fact declarations of the other three line classes.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "mnt_prcu_patnt", scope = FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class)
    public JAXBElement<BigDecimal> createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt(BigDecimal value) {
        // The scale of the BigDecimal is written as given: 12.3 and 12.30 produce different text.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt_QNAME, BigDecimal.class,
                FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypAdr }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "adr_pers_patnt", scope = TypPersPatntSansIdtDenta.class)
    public JAXBElement<TypAdr> createTypPersPatntSansIdtDentaAdrPersPatnt(TypAdr value) {
        // The declared type is TypAdr. A subclass of TypAdr passed as value makes JAXB write
        // xsi:type. A null value gives a nil element rather than an absent one.
        return new JAXBElement<>(_TypPersPatntSansIdtDentaAdrPersPatnt_QNAME, TypAdr.class, TypPersPatntSansIdtDenta.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhf_elm_fact", scope = FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(
            XMLGregorianCalendar value) {
        // The Spec210 line reuses the constant named after the Omni210 line. The tag and value
        // type are the same, and only the scope differs.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_refre_situ_speci", scope = FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<Integer> createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodRefreSituSpeci(Integer value) {
        // Scope is the Spec210 line, with the QName shared with the Omni lines.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci_QNAME, Integer.class,
                FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_omim", scope = FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<BigInteger> createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim(BigInteger value) {
        // BigInteger has no upper bound, unlike the Integer elements. A number keeps no leading
        // zeros: new BigInteger("0042") is written as 42.
        return new JAXBElement<>(_FactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim_QNAME, BigInteger.class,
                FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_elm_fact", scope = FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(
            XMLGregorianCalendar value) {
        // Scope is the Spec210 line. Its partner is dhf_elm_fact, declared above for the same
        // scope.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "mnt_prcu_patnt", scope = FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<BigDecimal> createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecMntPrcuPatnt(BigDecimal value) {
        // Spec210 line scope. Scale is written as given, as for the other mnt_prcu_patnt
        // declarations.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt_QNAME, BigDecimal.class,
                FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_per_trav_prof", scope = FactServMdcalSpec200.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec200DhdPerTravProf(XMLGregorianCalendar value) {
        // Spec200 invoice scope for the shared dhd_per_trav_prof QName.
        return new JAXBElement<>(_FactServMdcalOmni200DhdPerTravProf_QNAME, XMLGregorianCalendar.class, FactServMdcalSpec200.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_inter_autre_md", scope = FactServMdcalSpec200.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec200DhdInterAutreMd(XMLGregorianCalendar value) {
        // Spec200 invoice scope for the shared dhd_inter_autre_md QName.
        return new JAXBElement<>(_FactServMdcalOmni200DhdInterAutreMd_QNAME, XMLGregorianCalendar.class, FactServMdcalSpec200.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "ind_fact_assoc_dr", scope = FactServMdcalSpec200.class)
    public JAXBElement<Boolean> createFactServMdcalSpec200IndFactAssocDr(Boolean value) {
        // Spec200 invoice scope. A nil element returns null from getValue(), which cannot be
        // unboxed.
        return new JAXBElement<>(_FactServMdcalOmni200IndFactAssocDr_QNAME, Boolean.class, FactServMdcalSpec200.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_autor", scope = FactServMdcalSpec200.class)
    public JAXBElement<String> createFactServMdcalSpec200NoAutor(String value) {
        // Spec200 invoice scope for the shared no_autor QName.
        return new JAXBElement<>(_FactServMdcalOmni200NoAutor_QNAME, String.class, FactServMdcalSpec200.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "pre_pers", scope = TypInfoPersPatnt.class)
    public JAXBElement<String> createTypInfoPersPatntPrePers(String value) {
        // The only declaration of pre_pers, scoped to TypInfoPersPatnt.
        return new JAXBElement<>(_TypInfoPersPatntPrePers_QNAME, String.class, TypInfoPersPatnt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "val_imc_patnt", scope = FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.class)
    public JAXBElement<BigDecimal> createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtValImcPatnt(BigDecimal value) {
        // Spec210 PersPatntSansIdt scope. It reuses the constant named after Spec200.
        return new JAXBElement<>(_FactServMdcalSpec200ListePersObjetFactPersPatntSansIdtValImcPatnt_QNAME, BigDecimal.class,
                FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "typ_pers_autre", scope = FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt.class)
    public JAXBElement<Integer> createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdtTypPersAutre(Integer value) {
        // Omni210 PersAutreAvecIdt scope, one of the eight typ_pers_autre users.
        return new JAXBElement<>(_FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME, Integer.class,
                FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "typ_pers_autre", scope = FactServMdcalSpec200.ListePersObjetFact.PersAutreSansIdt.class)
    public JAXBElement<Integer> createFactServMdcalSpec200ListePersObjetFactPersAutreSansIdtTypPersAutre(Integer value) {
        // Spec200 PersAutreSansIdt scope, one of the eight typ_pers_autre users.
        return new JAXBElement<>(_FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME, Integer.class,
                FactServMdcalSpec200.ListePersObjetFact.PersAutreSansIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_lieu", scope = TypLieuRefrePhysSpec.class)
    public JAXBElement<String> createTypLieuRefrePhysSpecCodPreciLieu(String value) {
        // TypLieuRefrePhysSpec scope for the shared cod_preci_lieu QName.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciLieu_QNAME, String.class, TypLieuRefrePhysSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_sect_activ", scope = TypLieuRefrePhysSpec.class)
    public JAXBElement<Integer> createTypLieuRefrePhysSpecCodPreciSectActiv(Integer value) {
        // TypLieuRefrePhysSpec scope. It wraps an Integer, so the int range applies.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciSectActiv_QNAME, Integer.class, TypLieuRefrePhysSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_sect_activ", scope = TypLieuRefrePhysSpec.class)
    public JAXBElement<Integer> createTypLieuRefrePhysSpecNoSectActiv(Integer value) {
        // TypLieuRefrePhysSpec scope, paired with cod_preci_sect_activ.
        return new JAXBElement<>(_TypLieuPhysOmniNoSectActiv_QNAME, Integer.class, TypLieuRefrePhysSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_fact_lie_elm_contx", scope = FactServMdcalOmni210.ListeElmContx.ElmContx.class)
    public JAXBElement<BigInteger> createFactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx(BigInteger value) {
        // Scope is the invoice-level ElmContx of Omni210, not the line-level one. It wraps a
        // BigInteger.
        return new JAXBElement<>(_FactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx_QNAME, BigInteger.class,
                FactServMdcalOmni210.ListeElmContx.ElmContx.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dat_naiss_pers", scope = TypInfoPers.class)
    public JAXBElement<XMLGregorianCalendar> createTypInfoPersDatNaissPers(XMLGregorianCalendar value) {
        // With only year, month and day set, the calendar writes a date with no time part. Setting
        // the timezone field adds an offset suffix, and leaving it FIELD_UNDEFINED writes none.
        return new JAXBElement<>(_TypInfoPersDatNaissPers_QNAME, XMLGregorianCalendar.class, TypInfoPers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_sexe_pers", scope = TypInfoPers.class)
    public JAXBElement<Integer> createTypInfoPersCodSexePers(Integer value) {
        // Scope TypInfoPers, with an Integer value. Unboxing a nil element throws
        // NullPointerException.
        return new JAXBElement<>(_TypInfoPersCodSexePers_QNAME, Integer.class, TypInfoPers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DemModifRecev.FactVersiCourn }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "fact_versi_courn", scope = DemModifRecev.class)
    public JAXBElement<DemModifRecev.FactVersiCourn> createDemModifRecevFactVersiCourn(DemModifRecev.FactVersiCourn value) {
        // The declared type is the nested class DemModifRecev.FactVersiCourn, and the scope is
        // DemModifRecev. The wrapper carries the whole complex value, not a simple one.
        return new JAXBElement<>(_DemModifRecevFactVersiCourn_QNAME, DemModifRecev.FactVersiCourn.class, DemModifRecev.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "nas", scope = TypPersPatntSansIdtDenta.InfoPersPatnt.class)
    public JAXBElement<BigInteger> createTypPersPatntSansIdtDentaInfoPersPatntNas(BigInteger value) {
        // A BigInteger has no leading zeros: any zero prefix in a number is not kept. Negative
        // values are not rejected here.
        return new JAXBElement<>(_TypPersPatntSansIdtDentaInfoPersPatntNas_QNAME, BigInteger.class,
                TypPersPatntSansIdtDenta.InfoPersPatnt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_ordre_naiss_pers", scope = TypPersPatntSansIdtDenta.InfoPersPatnt.class)
    public JAXBElement<Integer> createTypPersPatntSansIdtDentaInfoPersPatntNoOrdreNaissPers(Integer value) {
        // Denta InfoPersPatnt scope, with an Integer value.
        return new JAXBElement<>(_TypPersPatntSansIdtDentaInfoPersPatntNoOrdreNaissPers_QNAME, Integer.class,
                TypPersPatntSansIdtDenta.InfoPersPatnt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_fact_lie_elm_contx", scope = FactServMdcalSpec210.ListeElmContx.ElmContx.class)
    public JAXBElement<BigInteger> createFactServMdcalSpec210ListeElmContxElmContxCodFactLieElmContx(BigInteger value) {
        // Invoice-level ElmContx of Spec210 for the shared cod_fact_lie_elm_contx QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx_QNAME, BigInteger.class,
                FactServMdcalSpec210.ListeElmContx.ElmContx.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_fact_lie_elm_contx", scope = FactServMdcalSpec200.ListeElmContx.ElmContx.class)
    public JAXBElement<BigInteger> createFactServMdcalSpec200ListeElmContxElmContxCodFactLieElmContx(BigInteger value) {
        // Invoice-level ElmContx of Spec200 for the shared cod_fact_lie_elm_contx QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx_QNAME, BigInteger.class,
                FactServMdcalSpec200.ListeElmContx.ElmContx.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "val_imc_patnt", scope = FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt.class)
    public JAXBElement<BigDecimal> createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdtValImcPatnt(BigDecimal value) {
        // Spec210 PersPatntAvecIdt scope for the shared val_imc_patnt QName.
        return new JAXBElement<>(_FactServMdcalSpec200ListePersObjetFactPersPatntSansIdtValImcPatnt_QNAME, BigDecimal.class,
                FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dat_entre_pers_lieu", scope = TypInfoMdcalPers.PerSejPersLieu.class)
    public JAXBElement<XMLGregorianCalendar> createTypInfoMdcalPersPerSejPersLieuDatEntrePersLieu(XMLGregorianCalendar value) {
        // Scope is TypInfoMdcalPers.PerSejPersLieu. The 110 variant declares the same name under
        // its own PerSejPersLieu.
        return new JAXBElement<>(_TypInfoMdcalPersPerSejPersLieuDatEntrePersLieu_QNAME, XMLGregorianCalendar.class,
                TypInfoMdcalPers.PerSejPersLieu.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dat_sorti_pers_lieu", scope = TypInfoMdcalPers.PerSejPersLieu.class)
    public JAXBElement<XMLGregorianCalendar> createTypInfoMdcalPersPerSejPersLieuDatSortiPersLieu(XMLGregorianCalendar value) {
        // Entry and exit are wrapped separately, and no ordering between the two values is checked
        // here.
        return new JAXBElement<>(_TypInfoMdcalPersPerSejPersLieuDatSortiPersLieu_QNAME, XMLGregorianCalendar.class,
                TypInfoMdcalPers.PerSejPersLieu.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypAdr }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "adr_pers_patnt", scope = TypPersPatntSansIdt.class)
    public JAXBElement<TypAdr> createTypPersPatntSansIdtAdrPersPatnt(TypAdr value) {
        // TypPersPatntSansIdt scope for the shared adr_pers_patnt QName, with TypAdr as the
        // declared type.
        return new JAXBElement<>(_TypPersPatntSansIdtDentaAdrPersPatnt_QNAME, TypAdr.class, TypPersPatntSansIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_lieu", scope = TypLieuRefreGeoOmni.class)
    public JAXBElement<String> createTypLieuRefreGeoOmniCodPreciLieu(String value) {
        // TypLieuRefreGeoOmni scope for the shared cod_preci_lieu QName.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciLieu_QNAME, String.class, TypLieuRefreGeoOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dat_entre_pers_lieu", scope = TypInfoMdcalPers110.PerSejPersLieu.class)
    public JAXBElement<XMLGregorianCalendar> createTypInfoMdcalPers110PerSejPersLieuDatEntrePersLieu(XMLGregorianCalendar value) {
        // TypInfoMdcalPers110.PerSejPersLieu scope. The QName is the same as for TypInfoMdcalPers.
        return new JAXBElement<>(_TypInfoMdcalPersPerSejPersLieuDatEntrePersLieu_QNAME, XMLGregorianCalendar.class,
                TypInfoMdcalPers110.PerSejPersLieu.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dat_sorti_pers_lieu", scope = TypInfoMdcalPers110.PerSejPersLieu.class)
    public JAXBElement<XMLGregorianCalendar> createTypInfoMdcalPers110PerSejPersLieuDatSortiPersLieu(XMLGregorianCalendar value) {
        // TypInfoMdcalPers110.PerSejPersLieu scope, paired with the dat_entre_pers_lieu
        // declaration above.
        return new JAXBElement<>(_TypInfoMdcalPersPerSejPersLieuDatSortiPersLieu_QNAME, XMLGregorianCalendar.class,
                TypInfoMdcalPers110.PerSejPersLieu.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "adr_ligne_3", scope = TypAdr.class)
    public JAXBElement<String> createTypAdrAdrLigne3(String value) {
        // Scope TypAdr. A null value marks the line as nil rather than leaving it out.
        return new JAXBElement<>(_TypAdrAdrLigne3_QNAME, String.class, TypAdr.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "adr_ligne_2", scope = TypAdr.class)
    public JAXBElement<String> createTypAdrAdrLigne2(String value) {
        // Scope TypAdr, with a separate QName from adr_ligne_3.
        return new JAXBElement<>(_TypAdrAdrLigne2_QNAME, String.class, TypAdr.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_lieu", scope = TypLieuGeoSpec.class)
    public JAXBElement<String> createTypLieuGeoSpecCodPreciLieu(String value) {
        // TypLieuGeoSpec scope for the shared cod_preci_lieu QName.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciLieu_QNAME, String.class, TypLieuGeoSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "val_imc_patnt", scope = FactServMdcalSpec200.ListePersObjetFact.PersPatntAvecIdt.class)
    public JAXBElement<BigDecimal> createFactServMdcalSpec200ListePersObjetFactPersPatntAvecIdtValImcPatnt(BigDecimal value) {
        // Spec200 PersPatntAvecIdt scope for the shared val_imc_patnt QName.
        return new JAXBElement<>(_FactServMdcalSpec200ListePersObjetFactPersPatntSansIdtValImcPatnt_QNAME, BigDecimal.class,
                FactServMdcalSpec200.ListePersObjetFact.PersPatntAvecIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_cpte_admin", scope = TypDemPaimt.ModaPaimt.class)
    public JAXBElement<Integer> createTypDemPaimtModaPaimtNoCpteAdmin(Integer value) {
        // The only declaration of no_cpte_admin, scoped to TypDemPaimt.ModaPaimt. It wraps an
        // Integer, so the int range applies.
        return new JAXBElement<>(_TypDemPaimtModaPaimtNoCpteAdmin_QNAME, Integer.class, TypDemPaimt.ModaPaimt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "typ_pers_autre", scope = FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt.class)
    public JAXBElement<Integer> createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdtTypPersAutre(Integer value) {
        // Spec210 PersAutreSansIdt scope, one of the eight typ_pers_autre users.
        return new JAXBElement<>(_FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME, Integer.class,
                FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "typ_pers_autre", scope = FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt.class)
    public JAXBElement<Integer> createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdtTypPersAutre(Integer value) {
        // Spec210 PersAutreAvecIdt scope, one of the eight typ_pers_autre users.
        return new JAXBElement<>(_FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME, Integer.class,
                FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhf_elm_fact", scope = FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact(
            XMLGregorianCalendar value) {
        // Omni200 line scope. The QName is the one named after the Omni210 line.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_refre_situ_speci", scope = FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class)
    public JAXBElement<Integer> createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci(Integer value) {
        // Omni200 line scope for the shared cod_refre_situ_speci QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci_QNAME,
                Integer.class, FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_elm_fact", scope = FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact(
            XMLGregorianCalendar value) {
        // Omni200 line scope. Its partner is dhf_elm_fact, declared above for the same line.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "mnt_prcu_patnt", scope = FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class)
    public JAXBElement<BigDecimal> createFactServMdcalOmni200ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt(BigDecimal value) {
        // Omni200 line scope for the shared mnt_prcu_patnt QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt_QNAME, BigDecimal.class,
                FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhf_elm_fact", scope = FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(
            XMLGregorianCalendar value) {
        // Spec200 line scope for the shared dhf_elm_fact QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_refre_situ_speci", scope = FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<Integer> createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodRefreSituSpeci(Integer value) {
        // Spec200 line scope for the shared cod_refre_situ_speci QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci_QNAME, Integer.class,
                FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_omim", scope = FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<BigInteger> createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim(BigInteger value) {
        // Spec200 line scope. It reuses the constant named after the Spec210 line, with the same
        // BigInteger rules.
        return new JAXBElement<>(_FactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim_QNAME, BigInteger.class,
                FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_elm_fact", scope = FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(
            XMLGregorianCalendar value) {
        // Spec200 line scope for the shared dhd_elm_fact QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "mnt_prcu_patnt", scope = FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class)
    public JAXBElement<BigDecimal> createFactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecMntPrcuPatnt(BigDecimal value) {
        // Spec200 line scope for the shared mnt_prcu_patnt QName.
        return new JAXBElement<>(_FactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt_QNAME, BigDecimal.class,
                FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "typ_pers_autre", scope = FactServMdcalOmni200.ListePersObjetFact.PersAutreSansIdt.class)
    public JAXBElement<Integer> createFactServMdcalOmni200ListePersObjetFactPersAutreSansIdtTypPersAutre(Integer value) {
        // Omni200 PersAutreSansIdt scope, one of the eight typ_pers_autre users.
        return new JAXBElement<>(_FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME, Integer.class,
                FactServMdcalOmni200.ListePersObjetFact.PersAutreSansIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "nas", scope = TypPersPatntSansIdt.InfoPersPatnt.class)
    public JAXBElement<BigInteger> createTypPersPatntSansIdtInfoPersPatntNas(BigInteger value) {
        // TypPersPatntSansIdt.InfoPersPatnt scope. It shares the nas QName with the Denta
        // InfoPersPatnt.
        return new JAXBElement<>(_TypPersPatntSansIdtDentaInfoPersPatntNas_QNAME, BigInteger.class, TypPersPatntSansIdt.InfoPersPatnt.class,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_ordre_naiss_pers", scope = TypPersPatntSansIdt.InfoPersPatnt.class)
    public JAXBElement<Integer> createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(Integer value) {
        // TypPersPatntSansIdt.InfoPersPatnt scope, with an Integer value.
        return new JAXBElement<>(_TypPersPatntSansIdtDentaInfoPersPatntNoOrdreNaissPers_QNAME, Integer.class,
                TypPersPatntSansIdt.InfoPersPatnt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_per_trav_prof", scope = FactServMdcalSpec210.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec210DhdPerTravProf(XMLGregorianCalendar value) {
        // Spec210 invoice scope for the shared dhd_per_trav_prof QName.
        return new JAXBElement<>(_FactServMdcalOmni200DhdPerTravProf_QNAME, XMLGregorianCalendar.class, FactServMdcalSpec210.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_inter_autre_md", scope = FactServMdcalSpec210.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec210DhdInterAutreMd(XMLGregorianCalendar value) {
        // Spec210 invoice scope for the shared dhd_inter_autre_md QName.
        return new JAXBElement<>(_FactServMdcalOmni200DhdInterAutreMd_QNAME, XMLGregorianCalendar.class, FactServMdcalSpec210.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "ind_fact_assoc_dr", scope = FactServMdcalSpec210.class)
    public JAXBElement<Boolean> createFactServMdcalSpec210IndFactAssocDr(Boolean value) {
        // Spec210 invoice scope for the shared ind_fact_assoc_dr QName.
        return new JAXBElement<>(_FactServMdcalOmni200IndFactAssocDr_QNAME, Boolean.class, FactServMdcalSpec210.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_autor", scope = FactServMdcalSpec210.class)
    public JAXBElement<String> createFactServMdcalSpec210NoAutor(String value) {
        // Spec210 invoice scope for the shared no_autor QName.
        return new JAXBElement<>(_FactServMdcalOmni200NoAutor_QNAME, String.class, FactServMdcalSpec210.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_fact_lie_elm_contx", scope = FactServMdcalOmni200.ListeElmContx.ElmContx.class)
    public JAXBElement<BigInteger> createFactServMdcalOmni200ListeElmContxElmContxCodFactLieElmContx(BigInteger value) {
        // Invoice-level ElmContx of Omni200, the last of the four cod_fact_lie_elm_contx scopes.
        return new JAXBElement<>(_FactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx_QNAME, BigInteger.class,
                FactServMdcalOmni200.ListeElmContx.ElmContx.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_lieu", scope = TypLieuRefrePhysOmni.class)
    public JAXBElement<String> createTypLieuRefrePhysOmniCodPreciLieu(String value) {
        // TypLieuRefrePhysOmni scope for the shared cod_preci_lieu QName.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciLieu_QNAME, String.class, TypLieuRefrePhysOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_sect_activ", scope = TypLieuRefrePhysOmni.class)
    public JAXBElement<Integer> createTypLieuRefrePhysOmniCodPreciSectActiv(Integer value) {
        // TypLieuRefrePhysOmni scope for the shared cod_preci_sect_activ QName.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciSectActiv_QNAME, Integer.class, TypLieuRefrePhysOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_sect_activ", scope = TypLieuRefrePhysOmni.class)
    public JAXBElement<Integer> createTypLieuRefrePhysOmniNoSectActiv(Integer value) {
        // TypLieuRefrePhysOmni scope for the shared no_sect_activ QName.
        return new JAXBElement<>(_TypLieuPhysOmniNoSectActiv_QNAME, Integer.class, TypLieuRefrePhysOmni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "typ_pers_autre", scope = FactServMdcalSpec200.ListePersObjetFact.PersAutreAvecIdt.class)
    public JAXBElement<Integer> createFactServMdcalSpec200ListePersObjetFactPersAutreAvecIdtTypPersAutre(Integer value) {
        // Spec200 PersAutreAvecIdt scope, the last of the eight typ_pers_autre users.
        return new JAXBElement<>(_FactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre_QNAME, Integer.class,
                FactServMdcalSpec200.ListePersObjetFact.PersAutreAvecIdt.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "cod_preci_lieu", scope = TypLieuRefreGeoSpec.class)
    public JAXBElement<String> createTypLieuRefreGeoSpecCodPreciLieu(String value) {
        // TypLieuRefreGeoSpec scope, the last of the eight cod_preci_lieu users.
        return new JAXBElement<>(_TypLieuPhysOmniCodPreciLieu_QNAME, String.class, TypLieuRefreGeoSpec.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dh_dem_cnsul", scope = FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(
            XMLGregorianCalendar value) {
        // Spec210 RefreAutreProf scope. It reuses the constant named after Spec200.
        return new JAXBElement<>(_FactServMdcalSpec200ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul_QNAME,
                XMLGregorianCalendar.class,
                FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_per_trav_prof", scope = FactServMdcalOmni210.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalOmni210DhdPerTravProf(XMLGregorianCalendar value) {
        // Omni210 invoice scope for the shared dhd_per_trav_prof QName.
        return new JAXBElement<>(_FactServMdcalOmni200DhdPerTravProf_QNAME, XMLGregorianCalendar.class, FactServMdcalOmni210.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "dhd_inter_autre_md", scope = FactServMdcalOmni210.class)
    public JAXBElement<XMLGregorianCalendar> createFactServMdcalOmni210DhdInterAutreMd(XMLGregorianCalendar value) {
        // Omni210 invoice scope for the shared dhd_inter_autre_md QName.
        return new JAXBElement<>(_FactServMdcalOmni200DhdInterAutreMd_QNAME, XMLGregorianCalendar.class, FactServMdcalOmni210.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "ind_fact_assoc_dr", scope = FactServMdcalOmni210.class)
    public JAXBElement<Boolean> createFactServMdcalOmni210IndFactAssocDr(Boolean value) {
        // Omni210 invoice scope for the shared ind_fact_assoc_dr QName.
        return new JAXBElement<>(_FactServMdcalOmni200IndFactAssocDr_QNAME, Boolean.class, FactServMdcalOmni210.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * @param value the value
     * @return the element
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_autor", scope = FactServMdcalOmni210.class)
    public JAXBElement<String> createFactServMdcalOmni210NoAutor(String value) {
        // Omni210 invoice scope, the last of the four no_autor declarations.
        return new JAXBElement<>(_FactServMdcalOmni200NoAutor_QNAME, String.class, FactServMdcalOmni210.class, value);
    }

}

package ca.ralvivio.syra.xsd.valid.spec;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the ca.ralvivio.syra.xsd.valid.spec package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
    {

    private final static QName _CodFactValCodFactListeAttriListeElmMesur_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "liste_elm_mesur");
    private final static QName _CodFactValCodFactListeAttriEnEtabSeulm_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "en_etab_seulm");
    private final static QName _CodFactValCodFactListeAttriNoAutor_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "no_autor");
    private final static QName _CodFactValCodFactListeAttriEnCabSeulm_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "en_cab_seulm");
    private final static QName _CodFactValCodFactListeAttriListePerAge_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "liste_per_age");
    private final static QName _CodFactValCodFactListeAttriMedAdmnCsst_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "med_admn_csst");
    private final static QName _CodFactValCodFactListeAttriListeRoleSpec_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "liste_role_spec");
    private final static QName _CodFactValCodFactListeAttriListePerAgePerAge_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "per_age");
    private final static QName _CodFactValCodFactListeAttriListeRoleSpecRoleSpec_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "role_spec");
    private final static QName _CodFactValCodFactListeAttriListeElmMesurElmMesur_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "elm_mesur");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ca.ralvivio.syra.xsd.valid.spec
     * 
     */
    public ObjectFactory()
        {
        }

    /**
     * Create an instance of {@link CodFact }
     * 
     */
    public CodFact createCodFact()
        {
        return new CodFact();
        }

    /**
     * Create an instance of {@link CodFact.ValCodFact }
     * 
     */
    public CodFact.ValCodFact createCodFactValCodFact()
        {
        return new CodFact.ValCodFact();
        }

    /**
     * Create an instance of {@link CodFact.ValCodFact.ListeAttri }
     * 
     */
    public CodFact.ValCodFact.ListeAttri createCodFactValCodFactListeAttri()
        {
        return new CodFact.ValCodFact.ListeAttri();
        }

    /**
     * Create an instance of {@link CodFact.ValCodFact.ListeAttri.ListePerAge }
     * 
     */
    public CodFact.ValCodFact.ListeAttri.ListePerAge createCodFactValCodFactListeAttriListePerAge()
        {
        return new CodFact.ValCodFact.ListeAttri.ListePerAge();
        }

    /**
     * Create an instance of {@link CodFact.ValCodFact.ListeAttri.ListeRoleSpec }
     * 
     */
    public CodFact.ValCodFact.ListeAttri.ListeRoleSpec createCodFactValCodFactListeAttriListeRoleSpec()
        {
        return new CodFact.ValCodFact.ListeAttri.ListeRoleSpec();
        }

    /**
     * Create an instance of {@link CodFact.ValCodFact.ListeAttri.ListeElmMesur }
     * 
     */
    public CodFact.ValCodFact.ListeAttri.ListeElmMesur createCodFactValCodFactListeAttriListeElmMesur()
        {
        // The no-argument overload returns a bare object. The one-argument overload of the same
        // name wraps an existing object as a liste_elm_mesur element.
        return new CodFact.ValCodFact.ListeAttri.ListeElmMesur();
        }

    /**
     * Create an instance of {@link TypDatAttr }
     * 
     */
    public TypDatAttr createTypDatAttr()
        {
        // Both dates start null, so the required dd_effec_attri must be set before the instance is
        // marshalled.
        return new TypDatAttr();
        }

    /**
     * Create an instance of {@link CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge }
     * 
     */
    public CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge createCodFactValCodFactListeAttriListePerAgePerAge()
        {
        return new CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge();
        }

    /**
     * Create an instance of {@link CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec }
     * 
     */
    public CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec createCodFactValCodFactListeAttriListeRoleSpecRoleSpec()
        {
        return new CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec();
        }

    /**
     * Create an instance of {@link CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur }
     * 
     */
    public CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur createCodFactValCodFactListeAttriListeElmMesurElmMesur()
        {
        return new CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur();
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeElmMesur }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "liste_elm_mesur", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListeElmMesur> createCodFactValCodFactListeAttriListeElmMesur(CodFact.ValCodFact.ListeAttri.ListeElmMesur value)
        {
        // Each element method wraps the value in a JAXBElement that carries the element name, the
        // declared type and a scope class. The scope argument must match the scope in
        // @XmlElementDecl, which limits this element name to appearing inside ListeAttri.
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListeElmMesur>(_CodFactValCodFactListeAttriListeElmMesur_QNAME, CodFact.ValCodFact.ListeAttri.ListeElmMesur.class, CodFact.ValCodFact.ListeAttri.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypDatAttr }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "en_etab_seulm", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<TypDatAttr> createCodFactValCodFactListeAttriEnEtabSeulm(TypDatAttr value)
        {
        // en_etab_seulm, no_autor, en_cab_seulm and med_admn_csst all carry a TypDatAttr. Only the
        // QName in the wrapper decides which element is written, so calling the wrong create
        // method writes the value under the wrong name.
        return new JAXBElement<TypDatAttr>(_CodFactValCodFactListeAttriEnEtabSeulm_QNAME, TypDatAttr.class, CodFact.ValCodFact.ListeAttri.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypDatAttr }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_autor", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<TypDatAttr> createCodFactValCodFactListeAttriNoAutor(TypDatAttr value)
        {
        return new JAXBElement<TypDatAttr>(_CodFactValCodFactListeAttriNoAutor_QNAME, TypDatAttr.class, CodFact.ValCodFact.ListeAttri.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypDatAttr }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "en_cab_seulm", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<TypDatAttr> createCodFactValCodFactListeAttriEnCabSeulm(TypDatAttr value)
        {
        return new JAXBElement<TypDatAttr>(_CodFactValCodFactListeAttriEnCabSeulm_QNAME, TypDatAttr.class, CodFact.ValCodFact.ListeAttri.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListePerAge }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "liste_per_age", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListePerAge> createCodFactValCodFactListeAttriListePerAge(CodFact.ValCodFact.ListeAttri.ListePerAge value)
        {
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListePerAge>(_CodFactValCodFactListeAttriListePerAge_QNAME, CodFact.ValCodFact.ListeAttri.ListePerAge.class, CodFact.ValCodFact.ListeAttri.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypDatAttr }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "med_admn_csst", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<TypDatAttr> createCodFactValCodFactListeAttriMedAdmnCsst(TypDatAttr value)
        {
        return new JAXBElement<TypDatAttr>(_CodFactValCodFactListeAttriMedAdmnCsst_QNAME, TypDatAttr.class, CodFact.ValCodFact.ListeAttri.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeRoleSpec }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "liste_role_spec", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListeRoleSpec> createCodFactValCodFactListeAttriListeRoleSpec(CodFact.ValCodFact.ListeAttri.ListeRoleSpec value)
        {
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListeRoleSpec>(_CodFactValCodFactListeAttriListeRoleSpec_QNAME, CodFact.ValCodFact.ListeAttri.ListeRoleSpec.class, CodFact.ValCodFact.ListeAttri.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "per_age", scope = CodFact.ValCodFact.ListeAttri.ListePerAge.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge> createCodFactValCodFactListeAttriListePerAgePerAge(CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge value)
        {
        // per_age is scoped to ListePerAge rather than ListeAttri, so the name is recognised only
        // inside that list element. role_spec and elm_mesur follow the same pattern with their own
        // list classes.
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge>(_CodFactValCodFactListeAttriListePerAgePerAge_QNAME, CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge.class, CodFact.ValCodFact.ListeAttri.ListePerAge.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "role_spec", scope = CodFact.ValCodFact.ListeAttri.ListeRoleSpec.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec> createCodFactValCodFactListeAttriListeRoleSpecRoleSpec(CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec value)
        {
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec>(_CodFactValCodFactListeAttriListeRoleSpecRoleSpec_QNAME, CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec.class, CodFact.ValCodFact.ListeAttri.ListeRoleSpec.class, value);
        }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "elm_mesur", scope = CodFact.ValCodFact.ListeAttri.ListeElmMesur.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur> createCodFactValCodFactListeAttriListeElmMesurElmMesur(CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur value)
        {
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur>(_CodFactValCodFactListeAttriListeElmMesurElmMesur_QNAME, CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur.class, CodFact.ValCodFact.ListeAttri.ListeElmMesur.class, value);
        }

    }

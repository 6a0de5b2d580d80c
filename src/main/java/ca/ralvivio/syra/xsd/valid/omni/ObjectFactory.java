/*
 * Tells JAXB how to create each class in the CodFact element tree and which element names some of
 * them appear under. JAXB finds the class through @XmlRegistry when it builds a context for this
 * package. The no-argument create methods build empty instances. The @XmlElementDecl methods wrap
 * a value in a JAXBElement that carries its element name, its declared type and the enclosing
 * class that scopes the declaration. The QName constants are built once and shared by those
 * wrapper methods.
 */
package ca.ralvivio.syra.xsd.valid.omni;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _CodFactValCodFactListeAttriListeElmMesurElmMesur_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "elm_mesur");
    private final static QName _CodFactValCodFactListeAttriListeElmMesur_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "liste_elm_mesur");
    private final static QName _CodFactValCodFactListeAttriListeRole_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "liste_role");
    private final static QName _CodFactValCodFactListeAttriEnEtabSeulm_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "en_etab_seulm");
    private final static QName _CodFactValCodFactListeAttriNoAutor_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "no_autor");
    private final static QName _CodFactValCodFactListeAttriEnCabSeulm_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "en_cab_seulm");
    private final static QName _CodFactValCodFactListeAttriListePerAge_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "liste_per_age");
    private final static QName _CodFactValCodFactListeAttriMedAdmnCsst_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "med_admn_csst");
    private final static QName _CodFactValCodFactListeAttriListeRoleRole_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "role");
    private final static QName _CodFactValCodFactListeAttriListePerAgePerAge_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP", "per_age");

    
    /**
     * The class holds no state; the public no-argument constructor lets JAXB instantiate the
     * registry reflectively.
     */
    public ObjectFactory() {
    }

    
    /**
     * Each no-argument create method returns a new, unpopulated object on every call, and nothing
     * is cached between calls.
     */
    public CodFact createCodFact() {
        return new CodFact();
    }

    
    public CodFact.ValCodFact createCodFactValCodFact() {
        return new CodFact.ValCodFact();
    }

    
    public CodFact.ValCodFact.ListeAttri createCodFactValCodFactListeAttri() {
        return new CodFact.ValCodFact.ListeAttri();
    }

    
    public CodFact.ValCodFact.ListeAttri.ListePerAge createCodFactValCodFactListeAttriListePerAge() {
        return new CodFact.ValCodFact.ListeAttri.ListePerAge();
    }

    
    public CodFact.ValCodFact.ListeAttri.ListeRole createCodFactValCodFactListeAttriListeRole() {
        return new CodFact.ValCodFact.ListeAttri.ListeRole();
    }

    
    public CodFact.ValCodFact.ListeAttri.ListeElmMesur createCodFactValCodFactListeAttriListeElmMesur() {
        return new CodFact.ValCodFact.ListeAttri.ListeElmMesur();
    }

    
    /**
     * TypDatAttr is the named, reusable type in this registry: four of the wrapper factories
     * below, for en_etab_seulm, no_autor, en_cab_seulm and med_admn_csst, wrap it.
     */
    public TypDatAttr createTypDatAttr() {
        return new TypDatAttr();
    }

    
    public CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge createCodFactValCodFactListeAttriListePerAgePerAge() {
        return new CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge();
    }

    
    public CodFact.ValCodFact.ListeAttri.ListeRole.Role createCodFactValCodFactListeAttriListeRoleRole() {
        return new CodFact.ValCodFact.ListeAttri.ListeRole.Role();
    }

    
    public CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur createCodFactValCodFactListeAttriListeElmMesurElmMesur() {
        return new CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur();
    }

    
    /**
     * This overload shares its name with the no-argument creator above, but it takes an ElmMesur
     * that is already built and returns it wrapped as an elm_mesur element. The scope limits this
     * declaration to elm_mesur appearing inside ListeElmMesur.
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "elm_mesur", scope = CodFact.ValCodFact.ListeAttri.ListeElmMesur.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur> createCodFactValCodFactListeAttriListeElmMesurElmMesur(CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur value) {
        // The constructor takes the name, the declared type, the scope and the value in that
        // order. A null value gives a wrapper whose isNil() is true, and it marshals as an element
        // with xsi:nil set.
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur>(_CodFactValCodFactListeAttriListeElmMesurElmMesur_QNAME, CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur.class, CodFact.ValCodFact.ListeAttri.ListeElmMesur.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeElmMesur }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "liste_elm_mesur", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListeElmMesur> createCodFactValCodFactListeAttriListeElmMesur(CodFact.ValCodFact.ListeAttri.ListeElmMesur value) {
        // The declared type and the scope follow the nesting of the CodFact classes:
        // liste_elm_mesur is scoped to ListeAttri, while the elm_mesur elements inside it are
        // scoped to ListeElmMesur.
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListeElmMesur>(_CodFactValCodFactListeAttriListeElmMesur_QNAME, CodFact.ValCodFact.ListeAttri.ListeElmMesur.class, CodFact.ValCodFact.ListeAttri.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeRole }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "liste_role", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListeRole> createCodFactValCodFactListeAttriListeRole(CodFact.ValCodFact.ListeAttri.ListeRole value) {
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListeRole>(_CodFactValCodFactListeAttriListeRole_QNAME, CodFact.ValCodFact.ListeAttri.ListeRole.class, CodFact.ValCodFact.ListeAttri.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypDatAttr }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "en_etab_seulm", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<TypDatAttr> createCodFactValCodFactListeAttriEnEtabSeulm(TypDatAttr value) {
        // Calling createCodFactValCodFactListeAttriEnEtabSeulm(t) and
        // createCodFactValCodFactListeAttriNoAutor(t) with the same TypDatAttr t gives two
        // wrappers with the same value, declared type and scope. Only the QName, en_etab_seulm or
        // no_autor, tells JAXB which element to write.
        return new JAXBElement<TypDatAttr>(_CodFactValCodFactListeAttriEnEtabSeulm_QNAME, TypDatAttr.class, CodFact.ValCodFact.ListeAttri.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypDatAttr }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_autor", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<TypDatAttr> createCodFactValCodFactListeAttriNoAutor(TypDatAttr value) {
        return new JAXBElement<TypDatAttr>(_CodFactValCodFactListeAttriNoAutor_QNAME, TypDatAttr.class, CodFact.ValCodFact.ListeAttri.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypDatAttr }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "en_cab_seulm", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<TypDatAttr> createCodFactValCodFactListeAttriEnCabSeulm(TypDatAttr value) {
        // The four TypDatAttr declarations share the ListeAttri scope and the same declared type,
        // so passing the wrong QName constant here would write the value under another element
        // name with no error.
        return new JAXBElement<TypDatAttr>(_CodFactValCodFactListeAttriEnCabSeulm_QNAME, TypDatAttr.class, CodFact.ValCodFact.ListeAttri.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListePerAge }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "liste_per_age", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListePerAge> createCodFactValCodFactListeAttriListePerAge(CodFact.ValCodFact.ListeAttri.ListePerAge value) {
        // liste_per_age is scoped to ListeAttri, and its per_age children are scoped to
        // ListePerAge; liste_role and role follow the same two-level pattern.
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListePerAge>(_CodFactValCodFactListeAttriListePerAge_QNAME, CodFact.ValCodFact.ListeAttri.ListePerAge.class, CodFact.ValCodFact.ListeAttri.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypDatAttr }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "med_admn_csst", scope = CodFact.ValCodFact.ListeAttri.class)
    public JAXBElement<TypDatAttr> createCodFactValCodFactListeAttriMedAdmnCsst(TypDatAttr value) {
        return new JAXBElement<TypDatAttr>(_CodFactValCodFactListeAttriMedAdmnCsst_QNAME, TypDatAttr.class, CodFact.ValCodFact.ListeAttri.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListeRole.Role }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "role", scope = CodFact.ValCodFact.ListeAttri.ListeRole.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListeRole.Role> createCodFactValCodFactListeAttriListeRoleRole(CodFact.ValCodFact.ListeAttri.ListeRole.Role value) {
        // When the value's runtime class is a subclass of the declared type given here, JAXB adds
        // an xsi:type attribute on marshalling; when the classes match exactly, it writes none.
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListeRole.Role>(_CodFactValCodFactListeAttriListeRoleRole_QNAME, CodFact.ValCodFact.ListeAttri.ListeRole.Role.class, CodFact.ValCodFact.ListeAttri.ListeRole.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "per_age", scope = CodFact.ValCodFact.ListeAttri.ListePerAge.class)
    public JAXBElement<CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge> createCodFactValCodFactListeAttriListePerAgePerAge(CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge value) {
        // getValue on the returned wrapper gives back the PerAge passed in, and setValue can
        // replace it before marshalling.
        return new JAXBElement<CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge>(_CodFactValCodFactListeAttriListePerAgePerAge_QNAME, CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge.class, CodFact.ValCodFact.ListeAttri.ListePerAge.class, value);
    }

}

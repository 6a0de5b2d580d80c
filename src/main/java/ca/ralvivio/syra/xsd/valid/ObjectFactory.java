package ca.ralvivio.syra.xsd.valid;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ca.ralvivio.syra.xsd.valid package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _InfoEtabValEtabListeNoEtabNoEtab_QNAME = new QName("urn:ramq-gouv-qc-ca:RFP",
            "no_etab");
    private final static QName _InfoEtabValEtabCalenJourFerieListeJourFerieJrFerie_QNAME = new QName(
            "urn:ramq-gouv-qc-ca:RFP", "jr_ferie");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: ca.ralvivio.syra.xsd.valid
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link InfoEtab }
     *
     */
    public InfoEtab createInfoEtab() {
        return new InfoEtab();
    }

    /**
     * Create an instance of {@link InfoEtab.ValEtab }
     *
     */
    public InfoEtab.ValEtab createInfoEtabValEtab() {
        return new InfoEtab.ValEtab();
    }

    /**
     * Create an instance of {@link InfoEtab.ValEtab.CalenJourFerie }
     *
     */
    public InfoEtab.ValEtab.CalenJourFerie createInfoEtabValEtabCalenJourFerie() {
        return new InfoEtab.ValEtab.CalenJourFerie();
    }

    /**
     * Create an instance of {@link InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie
     * }
     *
     */
    public InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie createInfoEtabValEtabCalenJourFerieListeJourFerie() {
        return new InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie();
    }

    /**
     * Create an instance of {@link InfoEtab.ValEtab.ListeNoEtab }
     *
     */
    public InfoEtab.ValEtab.ListeNoEtab createInfoEtabValEtabListeNoEtab() {
        return new InfoEtab.ValEtab.ListeNoEtab();
    }

    /**
     * Create an instance of
     * {@link InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie }
     *
     */
    public InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie createInfoEtabValEtabCalenJourFerieListeJourFerieJrFerie() {
        return new InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie();
    }

    /**
     * Create an instance of {@link InfoEtab.ValEtab.ListeNoEtab.NoEtab }
     *
     */
    public InfoEtab.ValEtab.ListeNoEtab.NoEtab createInfoEtabValEtabListeNoEtabNoEtab() {
        return new InfoEtab.ValEtab.ListeNoEtab.NoEtab();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link InfoEtab.ValEtab.ListeNoEtab.NoEtab }{@code >}
     *
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "no_etab", scope = InfoEtab.ValEtab.ListeNoEtab.class)
    public JAXBElement<InfoEtab.ValEtab.ListeNoEtab.NoEtab> createInfoEtabValEtabListeNoEtabNoEtab(
            InfoEtab.ValEtab.ListeNoEtab.NoEtab value) {
        // Scoped to ListeNoEtab, so no_etab maps to NoEtab only inside that list. Use this
        // overload to wrap values before adding them to its content. The no-argument method of the
        // same name returns a bare NoEtab that cannot be marshalled there on its own.
        return new JAXBElement<InfoEtab.ValEtab.ListeNoEtab.NoEtab>(_InfoEtabValEtabListeNoEtabNoEtab_QNAME,
                InfoEtab.ValEtab.ListeNoEtab.NoEtab.class, InfoEtab.ValEtab.ListeNoEtab.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie }{@code >}
     *
     */
    @XmlElementDecl(namespace = "urn:ramq-gouv-qc-ca:RFP", name = "jr_ferie", scope = InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.class)
    public JAXBElement<InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie> createInfoEtabValEtabCalenJourFerieListeJourFerieJrFerie(
            InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie value) {
        // Scoped to ListeJourFerie. Wrap each JrFerie with this method before adding it to that
        // list's content; a bare value has no element name.
        return new JAXBElement<InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie>(
                _InfoEtabValEtabCalenJourFerieListeJourFerieJrFerie_QNAME,
                InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie.class,
                InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.class, value);
    }

}

package org.tempuri.erreurs_ds;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the org.tempuri.erreurs_ds package.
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
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.tempuri.erreurs_ds
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ErreursDS }
     *
     */
    public ErreursDS createErreursDS() {
        // No JAXBElement factory is needed here, because ErreursDS carries its own XmlRootElement
        // and can be written directly as the root.
        return new ErreursDS();
    }

    /**
     * Create an instance of {@link org.tempuri.erreurs_ds.ErreursDS.ErreursDT }
     *
     */
    public org.tempuri.erreurs_ds.ErreursDS.ErreursDT createErreursDSErreursDT() {
        // ErreursDT is a static nested class, so it can be created without an ErreursDS instance.
        // It is only written once it is added through getErreursDT.
        return new org.tempuri.erreurs_ds.ErreursDS.ErreursDT();
    }

}

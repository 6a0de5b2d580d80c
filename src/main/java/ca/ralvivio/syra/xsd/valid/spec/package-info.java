/**
 * Puts the XML elements mapped by this package's classes, nested local ones included, into the
 * namespace given here.
 */
@XmlSchema(namespace = "urn:ramq-gouv-qc-ca:RFP", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.xsd.valid.spec;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

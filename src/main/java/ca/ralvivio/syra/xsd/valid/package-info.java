/**
 * Places this package's elements in the schema namespace, with local elements qualified.
 */
@XmlSchema(namespace = "urn:ramq-gouv-qc-ca:RFP", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.xsd.valid;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

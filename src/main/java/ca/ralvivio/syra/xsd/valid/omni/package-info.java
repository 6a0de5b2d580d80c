/**
 * Places all elements bound in this package in one namespace, with qualified element names.
 */
@XmlSchema(namespace = "urn:ramq-gouv-qc-ca:RFP", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.xsd.valid.omni;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

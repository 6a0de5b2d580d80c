/**
 * QUALIFIED puts every child element in this namespace, matching the XmlElementRef namespaces.
 */
@XmlSchema(namespace = "urn:ramq-gouv-qc-ca:RFP", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Makes the service namespace the JAXB default for this package, with local elements written
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

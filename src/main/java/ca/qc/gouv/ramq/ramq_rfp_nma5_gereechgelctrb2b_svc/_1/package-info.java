/**
 * Namespace-qualifies the local elements of this package's bound classes with the service
 * namespace.
 */
@XmlSchema(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Puts every JAXB-mapped element in this package into the service namespace, with local elements
 * written namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Sets the default namespace for this package's JAXB elements and makes local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

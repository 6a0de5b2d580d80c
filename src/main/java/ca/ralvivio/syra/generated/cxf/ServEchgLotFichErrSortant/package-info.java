/**
 * Sets the default XML namespace for this package's JAXB mappings and requires namespace-qualified
 * local elements.
 */
@XmlSchema(namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

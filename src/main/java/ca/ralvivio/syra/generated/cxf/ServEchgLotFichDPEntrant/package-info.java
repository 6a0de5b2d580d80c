/**
 * Puts this package's elements in the service namespace, qualified by default.
 */
@XmlSchema(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

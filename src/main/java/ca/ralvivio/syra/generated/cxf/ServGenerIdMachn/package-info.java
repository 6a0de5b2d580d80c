/**
 * Makes elements in this package namespace-qualified under the service namespace by default.
 */
@XmlSchema(namespace = "http://OPY1_ServGenerIdMachn_svc/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Makes the service namespace this package's default, with qualified elements.
 */
@XmlSchema(namespace = "http://OPY1_ServActivIdMachn_svc/1", elementFormDefault = XmlNsForm.QUALIFIED)
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

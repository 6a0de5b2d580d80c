/**
 * Puts every element of this package, qualified, in one XML namespace.
 */
@XmlSchema(namespace = "http://TelleTia/1", elementFormDefault = XmlNsForm.QUALIFIED)
package telletia._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Puts this package's XML elements, nested ones included, in the Erreurs_DS.xsd namespace.
 */
@XmlSchema(namespace = "http://tempuri.org/Erreurs_DS.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package org.tempuri.erreurs_ds;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

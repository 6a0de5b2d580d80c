/**
 * Assigns the RAMQ.RFP.VeldaVo namespace to this package's schema types and global elements.
 */
@XmlSchema(namespace = "http://RAMQ.RFP.VeldaVo/1")
package veldavo.rfp.ramq._1;

import javax.xml.bind.annotation.XmlSchema;

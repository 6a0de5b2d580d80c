package telletia._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ParamSorti complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ParamSorti">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InfoMsgTrait" type="{http://TelleTia/1}ArrayOfMsgTrait" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamSorti", propOrder = {
    "infoMsgTrait"
})
@XmlSeeAlso({
    // This lists the derived ParamSorti from the other package, so a JAXB context built from this
    // class also knows the subclass and can write it with its own type.
    veldavo.rfp.ramq._1.ParamSorti.class
})
public class ParamSorti {

    // A null value is written as an empty InfoMsgTrait element marked nil, not left out. Unlike
    // the list getter inside ArrayOfMsgTrait, this getter can return null.
    @XmlElement(name = "InfoMsgTrait", required = true, nillable = true)
    protected ArrayOfMsgTrait infoMsgTrait;

    /**
     * Gets the value of the infoMsgTrait property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfMsgTrait }
     *
     */
    public ArrayOfMsgTrait getInfoMsgTrait() {
        return infoMsgTrait;
    }

    /**
     * Sets the value of the infoMsgTrait property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfMsgTrait }
     *
     */
    public void setInfoMsgTrait(ArrayOfMsgTrait value) {
        this.infoMsgTrait = value;
    }

}

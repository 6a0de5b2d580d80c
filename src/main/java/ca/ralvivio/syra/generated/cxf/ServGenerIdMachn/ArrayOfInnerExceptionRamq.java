package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour ArrayOfInnerExceptionRamq complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfInnerExceptionRamq"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="InnerExceptionRamq" type="{http://TelleTia/1}InnerExceptionRamq" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInnerExceptionRamq", namespace = "http://TelleTia/1", propOrder = {
    "innerExceptionRamq"
})
public class ArrayOfInnerExceptionRamq {

    // Entries may be null. Because the element is nillable, a null entry is written as an xsi:nil
    // InnerExceptionRamq element rather than dropped, so entry positions survive a round trip.
    @XmlElement(name = "InnerExceptionRamq", nillable = true)
    protected List<InnerExceptionRamq> innerExceptionRamq;

    /**
     * Gets the value of the innerExceptionRamq property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the innerExceptionRamq property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInnerExceptionRamq().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InnerExceptionRamq }
     * 
     * 
     */
    public List<InnerExceptionRamq> getInnerExceptionRamq() {
        // The list is created on first access, so callers never see null, even when no entries
        // were read. An empty list writes no InnerExceptionRamq elements, since minOccurs is 0.
        if (innerExceptionRamq == null) {
            innerExceptionRamq = new ArrayList<InnerExceptionRamq>();
        }
        // This is the live list, so edits made through it change what is marshalled.
        return this.innerExceptionRamq;
    }

}

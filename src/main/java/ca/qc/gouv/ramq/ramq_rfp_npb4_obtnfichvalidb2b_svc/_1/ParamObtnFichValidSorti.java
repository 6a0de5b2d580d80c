package ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import veldavo.rfp.ramq._1.ParamSorti;

/**
 * <p>Classe Java pour ParamObtnFichValidSorti complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="ParamObtnFichValidSorti">
 *   &lt;complexContent>
 *     &lt;extension base="{http://rfp.ramq.veldavo/1}ParamSorti">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1}Donnees" minOccurs="0"/>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1}NomFichier" minOccurs="0"/>
 *         &lt;element name="Version" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamObtnFichValidSorti", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", propOrder = {
    "donnees",
    "nomFichier",
    "version"
})
public class ParamObtnFichValidSorti
    extends ParamSorti
{

    // propOrder places these three after the fields of ParamSorti, in the order Donnees,
    // NomFichier, Version. Changing that order changes the XML sequence the schema requires.
    // Donnees is binary; set it with createParamObtnFichValidSortiDonnees.
    @XmlElementRef(name = "Donnees", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> donnees;
    // As with donnees, null here means the element is absent. Build it with
    // createParamObtnFichValidSortiNomFichier.
    @XmlElementRef(name = "NomFichier", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nomFichier;
    // Plain field, not a JAXBElement, so null simply means there is no Version element. The value
    // is an xs:dateTime and may carry or omit a timezone offset.
    @XmlElement(name = "Version", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar version;

    /**
     * Obtient la valeur de la propriété donnees.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public JAXBElement<byte[]> getDonnees() {
        // The bytes, if any, come from getValue(). A null wrapper means no Donnees element was
        // sent.
        return donnees;
    }

    /**
     * Définit la valeur de la propriété donnees.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public void setDonnees(JAXBElement<byte[]> value) {
        this.donnees = ((JAXBElement<byte[]> ) value);
    }

    /**
     * Obtient la valeur de la propriété nomFichier.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getNomFichier() {
        return nomFichier;
    }

    /**
     * Définit la valeur de la propriété nomFichier.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setNomFichier(JAXBElement<String> value) {
        this.nomFichier = ((JAXBElement<String> ) value);
    }

    /**
     * Obtient la valeur de la propriété version.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getVersion() {
        return version;
    }

    /**
     * Définit la valeur de la propriété version.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setVersion(XMLGregorianCalendar value) {
        this.version = value;
    }

}

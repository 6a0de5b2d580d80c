package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de ligne de déplacement d'un élément à la facturation.
 *
 * <p>
 * Classe Java pour typ_ligne_depla complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_ligne_depla">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_ligne">
 *       &lt;sequence>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_ligne_depla")
@XmlSeeAlso({LigneFraisSej.class, LigneTempsDepla.class, LigneFraisTranp.class, LigneForfaDepla.class})
public abstract class TypLigneDepla
    extends TypLigne {


}

// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServObtnInscrDisp): the kind of registrations listed: G within a GMF, H outside any GMF.
package ca.ralvivio.ramq.b2b2.ServObtnInscrDisp;

public enum InscriptionType {
	G, H
}

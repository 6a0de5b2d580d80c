// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServEnrgtInscr): what a registration sends.
package ca.ralvivio.ramq.b2b2.ServEnrgtInscr;

import ca.ralvivio.ramq.b2b2.Domains;
import ca.ralvivio.util1.date.LocalDate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InscriptionCriteria {
	public Clien2 client;
	public Domains.CodContxUtil codContxUtil;
	public LocalDate datPrisEfet;
	public List<LieuSuiv2> lieuSuivi;
	public String noGmf;
	public Repre2 representant;
	public Resid2 resident;
	public List<SituSant2> situSante;
	public String treatingProfessionnalNo;
	public String userId;
	/** Answers ("O" or "N") to the questions of an earlier answer, by question number. */
	public Map<Integer, String> reponses = new LinkedHashMap<Integer, String>();

	public void addQuest(int seq, String rep) {
		reponses.put(Integer.valueOf(seq), rep);
	}
}

// Stands in for the insurer's outgoing batch services (DemanderLot, CorrellerDemander) for payment statements
// (ServEchgLotFichExplnSortant) and errors (ServEchgLotFichErrSortant): a batch holds, zipped, the statement
// (expl_calculs) of what the claims taken for that machine id are owed since the last acknowledged batch, or the
// refusals given since then (fich_recev); acknowledging a batch marks it paid or sent.
package standin.insurer;

import ca.qc.gouv.ramq.rfp.FichRecev;
import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.IServEchgLotFichErrSortant;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.CorrellerDemander;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.CorrellerDemanderResponse;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.DemanderLot;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.DemanderLotResponse;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.EnteteRAMQ;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.IServEchgLotFichExplnSortant;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.ObjectFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBIntrospector;

class LotFichSortantStandIn {
	private static final Pattern NO_ACCU_RECEPT = Pattern.compile("<no_accu_recept>\\s*([0-9]+)\\s*</no_accu_recept>");

	/** A batch handed out: its number, zip name and content; null zip with an error message when there is none. */
	static class Lot {
		long no;
		String name;
		byte[] zip;
		String error;
	}

	private final InsurerState state;

	LotFichSortantStandIn(InsurerState state) {
		this.state = state;
	}

	/** The batch of kind EX or ER for the machine id; a batch it did not acknowledge is replaced by this one. */
	Lot demander(String machine, String kind) throws Exception {
		Lot lot = new Lot();
		synchronized (state) {
			state.batches.values().removeIf(b -> b.machine.equals(machine) && b.kind.equals(kind) && !b.acknowledged);
			InsurerState.Batch batch = new InsurerState.Batch();
			batch.machine = machine;
			batch.kind = kind;
			lot.no = state.nextBatch;
			lot.name = kind + LocalDate.now().toString().replace("-", "") + String.format("%06d", lot.no);
			String xml = "EX".equals(kind) ? statement(batch, lot.no) : refusals(batch, lot.no);
			if (xml == null) {
				lot.error = InsurerStandIn.erreurs("EX".equals(kind) ? "E101" : "E102",
						"EX".equals(kind) ? "Aucun état de compte à transmettre." : "Aucune erreur à transmettre.");
				return lot;
			}
			state.nextBatch++;
			state.batches.put(lot.no, batch);
			state.save();
			lot.zip = zip(lot.name + ".xml", xml);
			lot.name += ".zip";
		}
		return lot;
	}

	/** Acknowledges the batch whose number strXmlEntre gives; returns the error, or null. */
	String correller(String machine, String kind, String strXmlEntre) {
		Matcher m = NO_ACCU_RECEPT.matcher(strXmlEntre == null ? "" : strXmlEntre);
		synchronized (state) {
			InsurerState.Batch batch = m.find() ? state.batches.get(Long.valueOf(m.group(1))) : null;
			if (batch == null || !batch.machine.equals(machine) || !batch.kind.equals(kind) || batch.acknowledged) {
				return InsurerStandIn.erreurs("E103", "Accusé de réception inconnu.");
			}
			for (InsurerState.Fact fact : state.facts) {
				Map<Integer, BigDecimal> amounts = batch.amounts.get(fact.no);
				if (amounts == null) {
					continue;
				}
				for (InsurerState.Line line : fact.lines) {
					BigDecimal amount = amounts.get(line.no);
					line.paid = amount == null ? line.paid : line.paid.add(amount);
				}
			}
			for (int i : batch.refusals) {
				state.refusals.get(i).sent = true;
			}
			batch.acknowledged = true;
			state.save();
		}
		return null;
	}

	/** expl_calculs of what the machine's claims are owed beyond what was paid, grouped by professional; null if nothing. */
	private String statement(InsurerState.Batch batch, long no) {
		String today = LocalDate.now().toString();
		Map<String, StringBuilder> profs = new LinkedHashMap<>();
		String first = null;
		String last = null;
		for (InsurerState.Fact fact : state.facts) {
			if (!fact.machine.equals(batch.machine)) {
				continue;
			}
			StringBuilder lines = new StringBuilder();
			BigDecimal total = BigDecimal.ZERO;
			String date = null;
			Map<Integer, BigDecimal> amounts = new LinkedHashMap<>();
			for (InsurerState.Line line : fact.lines) {
				BigDecimal owed = line.amount.subtract(line.paid);
				if (owed.signum() == 0) {
					continue;
				}
				amounts.put(line.no, owed);
				total = total.add(owed);
				date = date == null ? line.date : date;
				first = first == null || line.date.compareTo(first) < 0 ? line.date : first;
				last = last == null || line.date.compareTo(last) > 0 ? line.date : last;
				lines.append("<ligne_fact_paimt><no_ligne_fact>").append(line.no).append("</no_ligne_fact><dat_serv>")
						.append(line.date).append("</dat_serv><dat_paimt>").append(today).append("</dat_paimt><mnt_paimt>")
						.append(owed).append("</mnt_paimt><formu_expl>")
						.append(InsurerStandIn.escape(owed.signum() < 0 ? "Récupération : " + owed + " $" : line.formula))
						.append("</formu_expl></ligne_fact_paimt>");
			}
			if (amounts.isEmpty()) {
				continue;
			}
			batch.amounts.put(fact.no, amounts);
			String key = fact.prof + "|" + (fact.account == null ? "" : fact.account);
			StringBuilder prof = profs.get(key);
			if (prof == null) {
				prof = new StringBuilder("<prof><no_prof>").append(InsurerStandIn.escape(fact.prof)).append("</no_prof>");
				if (fact.account != null) {
					prof.append("<no_cpte_admin>").append(fact.account).append("</no_cpte_admin>");
				}
				prof.append("<liste_fact_paimt>");
				profs.put(key, prof);
			}
			prof.append("<fact_paimt><no_fact_ramq>").append(fact.no).append("</no_fact_ramq><dat_serv>").append(date)
					.append("</dat_serv><mnt_paimt>").append(total).append("</mnt_paimt><liste_ligne_fact_paimt>")
					.append(lines).append("</liste_ligne_fact_paimt></fact_paimt>");
		}
		if (profs.isEmpty()) {
			return null;
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><expl_calculs><dat_coup_per>")
				.append(today).append("</dat_coup_per><dat_etat_cpt>").append(today).append("</dat_etat_cpt><dd_per_fact>")
				.append(first).append("</dd_per_fact><df_per_fact>").append(last).append("</df_per_fact><no_trnsm>")
				.append(no).append("</no_trnsm><liste_profs>");
		for (StringBuilder prof : profs.values()) {
			xml.append(prof).append("</liste_fact_paimt></prof>");
		}
		return xml.append("</liste_profs></expl_calculs>").toString();
	}

	/** fich_recev of the refusals given to the machine and not yet sent; null if none. */
	private String refusals(InsurerState.Batch batch, long no) throws Exception {
		FichRecev fich = new FichRecev();
		fich.setNoTrnsm((int) no);
		fich.setNoAttes((int) no);
		fich.setListeDemRecev(new FichRecev.ListeDemRecev());
		for (int i = 0; i < state.refusals.size(); i++) {
			InsurerState.Refusal refusal = state.refusals.get(i);
			if (refusal.machine.equals(batch.machine) && !refusal.sent) {
				batch.refusals.add(i);
				fich.getListeDemRecev().getDemPaimtRecevOrDemModifRecevOrDemAnnuRecev().add((TypDemRecev) JAXBIntrospector
						.getValue(GereEchgElctrB2BStandIn.RFP.createUnmarshaller().unmarshal(new StringReader(refusal.xml))));
			}
		}
		return batch.refusals.isEmpty() ? null : GereEchgElctrB2BStandIn.marshal(fich);
	}

	private static byte[] zip(String name, String xml) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(xml.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return out.toByteArray();
	}

	/** The answer of DemanderLot: the error, or the receipt number and zip name. */
	static String param(Lot lot) {
		return lot.error != null ? "<param><info_err>" + InsurerStandIn.escape(lot.error) + "</info_err></param>"
				: "<param><info_err></info_err><no_accu_recept>" + lot.no + "</no_accu_recept><nom_fich>" + lot.name
						+ "</nom_fich></param>";
	}

	/** The answer of CorrellerDemander. */
	static String param(String error) {
		return "<param><info_err>" + (error == null ? "" : InsurerStandIn.escape(error)) + "</info_err></param>";
	}

	static String value(JAXBElement<String> e) {
		return e == null ? null : e.getValue();
	}

	/** ServEchgLotFichExplnSortant: payment statements. */
	public static class Expln implements IServEchgLotFichExplnSortant {
		private final ObjectFactory of = new ObjectFactory();
		private final LotFichSortantStandIn lots;

		Expln(LotFichSortantStandIn lots) {
			this.lots = lots;
		}

		@Override
		public DemanderLotResponse demanderLot(DemanderLot parameters) {
			Lot lot;
			try {
				lot = lots.demander(InsurerStandIn.user(), "EX");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			DemanderLotResponse response = of.createDemanderLotResponse();
			response.setStrXmlSortie(of.createDemanderLotResponseStrXmlSortie(param(lot)));
			response.setObjEnteteRamq(of.createDemanderLotResponseObjEnteteRamq(entete(parameters.getObjEnteteRamq(),
					lot.error == null ? String.valueOf(lot.no) : "", lot.error == null ? "TRANSMIS" : "VIDE")));
			response.setBytContFich(of.createDemanderLotResponseBytContFich(lot.zip == null ? new byte[0] : lot.zip));
			return response;
		}

		@Override
		public CorrellerDemanderResponse correllerDemander(CorrellerDemander parameters) {
			String error = lots.correller(InsurerStandIn.user(), "EX", value(parameters.getStrXmlEntre()));
			CorrellerDemanderResponse response = of.createCorrellerDemanderResponse();
			response.setStrXmlSorti(of.createCorrellerDemanderResponseStrXmlSorti(param(error)));
			EnteteRAMQ asked = parameters.getObjEnteteRamq() == null ? null : parameters.getObjEnteteRamq().getValue();
			response.setObjEnteteRamq(of.createCorrellerDemanderResponseObjEnteteRamq(entete(parameters.getObjEnteteRamq(),
					asked == null ? "" : value(asked.getNoEchgFich()), error == null ? "CORRELE" : "REFUSE")));
			return response;
		}

		private EnteteRAMQ entete(JAXBElement<EnteteRAMQ> asked, String no, String etat) {
			EnteteRAMQ entete = of.createEnteteRAMQ();
			entete.setIdEntIntvnEchg(of.createEnteteRAMQIdEntIntvnEchg(asked == null || asked.getValue() == null ? ""
					: value(asked.getValue().getIdEntIntvnEchg())));
			entete.setNoEchgFich(of.createEnteteRAMQNoEchgFich(no));
			entete.setTypEntIntvnEchg(of.createEnteteRAMQTypEntIntvnEchg("NT"));
			entete.setEtatEchgFich(of.createEnteteRAMQEtatEchgFich(etat));
			return entete;
		}
	}

	/** ServEchgLotFichErrSortant: refusals. */
	public static class Err implements IServEchgLotFichErrSortant {
		private final ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.ObjectFactory of = new ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.ObjectFactory();
		private final LotFichSortantStandIn lots;

		Err(LotFichSortantStandIn lots) {
			this.lots = lots;
		}

		@Override
		public ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.DemanderLotResponse demanderLot(
				ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.DemanderLot parameters) {
			Lot lot;
			try {
				lot = lots.demander(InsurerStandIn.user(), "ER");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.DemanderLotResponse response = of.createDemanderLotResponse();
			response.setStrXmlSortie(of.createDemanderLotResponseStrXmlSortie(param(lot)));
			response.setObjEnteteRamq(of.createDemanderLotResponseObjEnteteRamq(entete(parameters.getObjEnteteRamq(),
					lot.error == null ? String.valueOf(lot.no) : "", lot.error == null ? "TRANSMIS" : "VIDE")));
			response.setBytContFich(of.createDemanderLotResponseBytContFich(lot.zip == null ? new byte[0] : lot.zip));
			return response;
		}

		@Override
		public ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.CorrellerDemanderResponse correllerDemander(
				ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.CorrellerDemander parameters) {
			String error = lots.correller(InsurerStandIn.user(), "ER", value(parameters.getStrXmlEntre()));
			ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.CorrellerDemanderResponse response = of.createCorrellerDemanderResponse();
			response.setStrXmlSorti(of.createCorrellerDemanderResponseStrXmlSorti(param(error)));
			ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.EnteteRAMQ asked = parameters.getObjEnteteRamq() == null ? null
					: parameters.getObjEnteteRamq().getValue();
			response.setObjEnteteRamq(of.createCorrellerDemanderResponseObjEnteteRamq(entete(parameters.getObjEnteteRamq(),
					asked == null ? "" : value(asked.getNoEchgFich()), error == null ? "CORRELE" : "REFUSE")));
			return response;
		}

		private ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.EnteteRAMQ entete(
				JAXBElement<ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.EnteteRAMQ> asked, String no, String etat) {
			ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.EnteteRAMQ entete = of.createEnteteRAMQ();
			entete.setIdEntIntvnEchg(of.createEnteteRAMQIdEntIntvnEchg(asked == null || asked.getValue() == null ? ""
					: value(asked.getValue().getIdEntIntvnEchg())));
			entete.setNoEchgFich(of.createEnteteRAMQNoEchgFich(no));
			entete.setTypEntIntvnEchg(of.createEnteteRAMQTypEntIntvnEchg("NT"));
			entete.setEtatEchgFich(of.createEnteteRAMQEtatEchgFich(etat));
			return entete;
		}
	}
}

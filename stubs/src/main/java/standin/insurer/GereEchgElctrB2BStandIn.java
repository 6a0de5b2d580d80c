// Stands in for the insurer's claim service (TransmettreElctrDem): takes a payment, modification or cancellation
// request, checks each line against the stand-in's validation files, numbers the claims it takes and answers
// their receivability as the XML the plug-in reads back.
package standin.insurer;

import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.IServGereEchgElctrB2B;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ObjectFactory;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ParamTrnsmElctrDemSorti;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.TransmettreElctrDem;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.TransmettreElctrDemResponse;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.FactFraisDepla200;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni200;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec200;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.IdFactRamq;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.LigneFraisSej;
import ca.qc.gouv.ramq.rfp.LigneFraisTranp;
import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypLigne;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.XMLGregorianCalendar;

import telletia._1.ArrayOfMsgTrait;
import telletia._1.MsgTrait;

public class GereEchgElctrB2BStandIn implements IServGereEchgElctrB2B {
	static final JAXBContext RFP;
	static {
		try {
			RFP = JAXBContext.newInstance(ca.qc.gouv.ramq.rfp.ObjectFactory.class);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final ObjectFactory of = new ObjectFactory();
	private final InsurerState state;
	private final ValidFiles files;

	GereEchgElctrB2BStandIn(InsurerState state, ValidFiles files) {
		this.state = state;
		this.files = files;
	}

	@Override
	public TransmettreElctrDemResponse transmettreElctrDem(TransmettreElctrDem parameters) {
		String machine = InsurerStandIn.user();
		ParamTrnsmElctrDemSorti sorti = of.createParamTrnsmElctrDemSorti();
		sorti.setInfoMsgTrait(new ArrayOfMsgTrait());
		try {
			String xml = parameters.getObjParamEntre().getValue().getValContXmlDemRecu();
			Object dem = JAXBIntrospector.getValue(RFP.createUnmarshaller().unmarshal(new StringReader(xml)));
			TypDemRecev recev;
			if (dem instanceof DemPaimt) {
				recev = payment(machine, (DemPaimt) dem);
			} else if (dem instanceof DemModif) {
				recev = modification(machine, (DemModif) dem);
			} else if (dem instanceof DemAnnu) {
				recev = cancellation(machine, (DemAnnu) dem);
			} else {
				throw new IllegalArgumentException("élément racine " + dem.getClass().getSimpleName() + " inattendu");
			}
			String answer = marshal(recev);
			if (recev.getStaRecev() != 1) {
				synchronized (state) {
					InsurerState.Refusal refusal = new InsurerState.Refusal();
					refusal.machine = machine;
					refusal.xml = answer;
					state.refusals.add(refusal);
					state.save();
				}
			}
			sorti.setResulRecev(answer);
		} catch (Exception e) {
			Throwable cause = e instanceof JAXBException && ((JAXBException) e).getLinkedException() != null
					? ((JAXBException) e).getLinkedException() : e;
			String detail = String.valueOf(cause.getMessage());
			detail = detail.length() > 200 ? detail.substring(0, 200) + "..." : detail;
			MsgTrait msg = new MsgTrait();
			msg.setCodAppli("RFP");
			msg.setIdMsg("1");
			msg.setCodSever("E");
			msg.setTxtMsgFran("Demande refusée : le contenu XML reçu ne peut être lu (" + detail + ").");
			msg.setTxtMsgAngl("Request refused: the XML content received cannot be read (" + detail + ").");
			sorti.getInfoMsgTrait().getMsgTrait().add(msg);
		}
		TransmettreElctrDemResponse response = of.createTransmettreElctrDemResponse();
		response.setTransmettreElctrDemResult(of.createTransmettreElctrDemResponseTransmettreElctrDemResult(sorti));
		return response;
	}

	private DemPaimtRecev payment(String machine, DemPaimt dem) {
		DemPaimtRecev recev = new DemPaimtRecev();
		recev.setNoDemExt(dem.getNoDemExt());
		recev.setListeFactRecev(new DemPaimtRecev.ListeFactRecev());
		TypFact fact = dem.getListeFact() == null || dem.getListeFact().getFactBase() == null ? null
				: dem.getListeFact().getFactBase().getValue();
		if (fact == null) {
			recev.setStaRecev(2);
			recev.setListeMsgExplRecev(new TypDemRecev.ListeMsgExplRecev());
			recev.getListeMsgExplRecev().getMsgExplRecev().add(message(1, 106));
			return recev;
		}
		int agreement = agreement(fact);
		DemPaimtRecev.ListeFactRecev.FactRecev factRecev = new DemPaimtRecev.ListeFactRecev.FactRecev();
		factRecev.setNoFactExt(fact.getNoFactExt());
		factRecev.setListeLigneFactRecev(new DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev());
		List<InsurerState.Line> lines = new ArrayList<>();
		boolean ok = check(fact, agreement, lines, factRecev.getListeLigneFactRecev().getLigneFactRecev());
		if (ok) {
			synchronized (state) {
				InsurerState.Fact taken = new InsurerState.Fact();
				taken.no = state.nextFact++;
				taken.jeton = state.nextJeton++;
				taken.machine = machine;
				taken.prof = fact.getProf() == null ? null : fact.getProf().getIdProf();
				taken.account = dem.getModaPaimt() == null || dem.getModaPaimt().getNoCpteAdmin() == null ? null
						: String.valueOf(dem.getModaPaimt().getNoCpteAdmin().getValue());
				taken.lines = lines;
				state.facts.add(taken);
				state.save();
				factRecev.setIdFactRamqRecev(id(taken.no, taken.jeton));
			}
		} else if (factRecev.getListeLigneFactRecev().getLigneFactRecev().isEmpty()) {
			factRecev.setListeMsgExplRecev(new DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev());
			factRecev.getListeMsgExplRecev().getMsgExplRecev().add(message(agreement, 106));
		}
		factRecev.setStaRecev(ok ? 1 : 2);
		recev.getListeFactRecev().getFactRecev().add(factRecev);
		recev.setStaRecev(ok ? 1 : 2);
		return recev;
	}

	private DemModifRecev modification(String machine, DemModif dem) {
		DemModifRecev recev = new DemModifRecev();
		recev.setNoDemExt(dem.getNoDemExt());
		IdFactRamq id = dem.getIdFactRamq();
		TypFact fact = dem.getFactAModif() == null || dem.getFactAModif().getFactBase() == null ? null
				: dem.getFactAModif().getFactBase().getValue();
		int agreement = fact == null ? 1 : agreement(fact);
		synchronized (state) {
			InsurerState.Fact taken = id == null || id.getNoFactRamq() == null || id.getJetonComm() == null ? null
					: state.find(machine, id.getNoFactRamq().longValue(), id.getJetonComm().longValue());
			Integer fault = fact == null || id == null ? Integer.valueOf(106) : taken == null ? Integer.valueOf(104)
					: taken.cancelled ? Integer.valueOf(105) : null;
			if (fault != null) {
				recev.setStaRecev(2);
				recev.setListeMsgExplRecev(new TypDemRecev.ListeMsgExplRecev());
				recev.getListeMsgExplRecev().getMsgExplRecev().add(message(agreement, fault));
				return recev;
			}
			DemModifRecev.FactRecev factRecev = new DemModifRecev.FactRecev();
			factRecev.setListeLigneFactRecev(new DemModifRecev.FactRecev.ListeLigneFactRecev());
			List<InsurerState.Line> lines = new ArrayList<>();
			boolean ok = check(fact, agreement, lines, factRecev.getListeLigneFactRecev().getLigneFactRecev());
			if (factRecev.getListeLigneFactRecev().getLigneFactRecev().isEmpty()) {
				factRecev.setListeMsgExplRecev(new DemModifRecev.FactRecev.ListeMsgExplRecev());
				factRecev.getListeMsgExplRecev().getMsgExplRecev().add(message(agreement, 106));
			}
			if (ok) {
				// Lines already paid that the new version drops stay, owing nothing, so the next statement takes it back.
				for (InsurerState.Line old : taken.lines) {
					boolean kept = false;
					for (InsurerState.Line line : lines) {
						if (line.no == old.no) {
							line.paid = old.paid;
							kept = true;
						}
					}
					if (!kept && old.paid.signum() != 0) {
						old.amount = BigDecimal.ZERO;
						lines.add(old);
					}
				}
				taken.lines = lines;
				taken.prof = fact.getProf() == null ? taken.prof : fact.getProf().getIdProf();
				taken.jeton = state.nextJeton++;
				state.save();
			}
			factRecev.setIdFactRamqRecev(id(taken.no, taken.jeton));
			factRecev.setStaRecev(ok ? 1 : 2);
			recev.setFactRecev(factRecev);
			recev.setStaRecev(ok ? 1 : 2);
		}
		return recev;
	}

	private DemAnnuRecev cancellation(String machine, DemAnnu dem) {
		DemAnnuRecev recev = new DemAnnuRecev();
		recev.setNoDemExt(dem.getNoDemExt());
		recev.setListeFactRecev(new DemAnnuRecev.ListeFactRecev());
		List<IdFactRamq> ids = dem.getListeFactAAnnu() == null ? new ArrayList<>() : dem.getListeFactAAnnu().getIdFactRamq();
		boolean ok = !ids.isEmpty();
		synchronized (state) {
			for (IdFactRamq id : ids) {
				DemAnnuRecev.ListeFactRecev.FactRecev factRecev = new DemAnnuRecev.ListeFactRecev.FactRecev();
				long no = id.getNoFactRamq() == null ? 0 : id.getNoFactRamq().longValue();
				long jeton = id.getJetonComm() == null ? 0 : id.getJetonComm().longValue();
				factRecev.setIdFactRamqRecev(id(no, jeton));
				InsurerState.Fact taken = state.find(machine, no, jeton);
				if (taken == null || taken.cancelled) {
					factRecev.setCodEtaTraitFact(2);
					factRecev.setListeMsgExplRecev(new DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev());
					factRecev.getListeMsgExplRecev().getMsgExplRecev().add(message(1, taken == null ? 104 : 105));
					ok = false;
				} else {
					taken.cancelled = true;
					for (InsurerState.Line line : taken.lines) {
						line.amount = BigDecimal.ZERO;
					}
					factRecev.setCodEtaTraitFact(1);
				}
				recev.getListeFactRecev().getFactRecev().add(factRecev);
			}
			state.save();
		}
		if (ids.isEmpty()) {
			recev.setListeMsgExplRecev(new TypDemRecev.ListeMsgExplRecev());
			recev.getListeMsgExplRecev().getMsgExplRecev().add(message(1, 106));
		}
		recev.setStaRecev(ok ? 1 : 2);
		return recev;
	}

	/**
	 * Checks each line of the claim: a service date not after today, a billing code in effect that day for the
	 * agreement, a role the code allows. Adds the answer of each line to answers and each line taken to taken, with
	 * its amount. True when the claim has lines and all of them are receivable.
	 */
	private boolean check(TypFact fact, int agreement, List<InsurerState.Line> taken, List<TypLigneFactRecev> answers) {
		List<TypLigne> lines = lines(fact);
		boolean ok = !lines.isEmpty();
		boolean travel = fact instanceof FactFraisDepla200 || fact instanceof FactFraisDepla210;
		String today = LocalDate.now().toString();
		for (TypLigne line : lines) {
			String date = date(line.getDatServElmFact());
			String code = line.getIdElmFact() == null ? null : line.getIdElmFact().toString();
			Integer fault = date == null || code == null ? Integer.valueOf(106)
					: date.compareTo(today) > 0 ? Integer.valueOf(102)
					: travel ? null : files.checkCode(agreement, code, role(line), date);
			TypLigneFactRecev answer = new TypLigneFactRecev();
			answer.setNoLigneFact(String.valueOf(line.getNoLigneFact()));
			answer.setStaRecev(BigInteger.valueOf(fault == null ? 1 : 2));
			if (fault == null) {
				InsurerState.Line t = new InsurerState.Line();
				t.no = line.getNoLigneFact();
				t.date = date;
				t.code = code;
				t.amount = amount(agreement, code, line);
				t.formula = fee(line) != null ? "Frais réclamés : " + t.amount + " $"
						: "Tarif du code " + code + " : " + t.amount + " $";
				taken.add(t);
				answer.setMntPrel(t.amount);
				answer.setFormuExpl(t.formula);
			} else {
				answer.setListeMsgExplRecev(new TypLigneFactRecev.ListeMsgExplRecev());
				answer.getListeMsgExplRecev().getMsgExplRecev().add(message(agreement, fault));
				ok = false;
			}
			answers.add(answer);
		}
		return ok;
	}

	private BigDecimal amount(int agreement, String code, TypLigne line) {
		BigDecimal fee = fee(line);
		if (fee == null) {
			fee = files.fee(agreement, code);
		}
		return (fee == null ? BigDecimal.ZERO : fee).setScale(2, RoundingMode.HALF_UP);
	}

	/** The expenses claimed on a travel line, or null. */
	private static BigDecimal fee(TypLigne line) {
		if (line instanceof LigneFraisSej && ((LigneFraisSej) line).getListeFraisSej() != null
				&& ((LigneFraisSej) line).getListeFraisSej().getFraisSej() != null) {
			return ((LigneFraisSej) line).getListeFraisSej().getFraisSej().getMntFrais();
		}
		if (line instanceof LigneFraisTranp && ((LigneFraisTranp) line).getListeFraisTranp() != null) {
			BigDecimal sum = BigDecimal.ZERO;
			for (LigneFraisTranp.ListeFraisTranp.FraisTranp f : ((LigneFraisTranp) line).getListeFraisTranp().getFraisTranp()) {
				sum = f.getMntFrais() == null ? sum : sum.add(f.getMntFrais());
			}
			return sum;
		}
		return null;
	}

	private static int agreement(TypFact fact) {
		return fact instanceof FactServMdcalSpec200 || fact instanceof FactServMdcalSpec210 ? 2 : 1;
	}

	private static List<TypLigne> lines(TypFact fact) {
		List<TypLigne> lines = new ArrayList<>();
		if (fact instanceof FactServMdcalOmni200 && ((FactServMdcalOmni200) fact).getListeLigneFactServMdcalOmni() != null) {
			lines.addAll(((FactServMdcalOmni200) fact).getListeLigneFactServMdcalOmni().getLigneFactServMdcalOmni());
		} else if (fact instanceof FactServMdcalOmni210 && ((FactServMdcalOmni210) fact).getListeLigneFactServMdcalOmni() != null) {
			lines.addAll(((FactServMdcalOmni210) fact).getListeLigneFactServMdcalOmni().getLigneFactServMdcalOmni());
		} else if (fact instanceof FactServMdcalSpec200 && ((FactServMdcalSpec200) fact).getListeLigneFactServMdcalSpec() != null) {
			lines.addAll(((FactServMdcalSpec200) fact).getListeLigneFactServMdcalSpec().getLigneFactServMdcalSpec());
		} else if (fact instanceof FactServMdcalSpec210 && ((FactServMdcalSpec210) fact).getListeLigneFactServMdcalSpec() != null) {
			lines.addAll(((FactServMdcalSpec210) fact).getListeLigneFactServMdcalSpec().getLigneFactServMdcalSpec());
		} else if (fact instanceof FactFraisDepla200 && ((FactFraisDepla200) fact).getListeLigneFraisForfa() != null) {
			lines.addAll(((FactFraisDepla200) fact).getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej());
		} else if (fact instanceof FactFraisDepla210 && ((FactFraisDepla210) fact).getListeLigneFraisForfa() != null) {
			lines.addAll(((FactFraisDepla210) fact).getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej());
		}
		return lines;
	}

	private static String role(TypLigne line) {
		if (line instanceof FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni) {
			return ((FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni) line).getCodRole();
		}
		if (line instanceof FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni) {
			return ((FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni) line).getCodRole();
		}
		if (line instanceof FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec) {
			return ((FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec) line).getCodRole();
		}
		if (line instanceof FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec) {
			return ((FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec) line).getCodRole();
		}
		return null;
	}

	private static String date(XMLGregorianCalendar c) {
		return c == null ? null : String.format("%04d-%02d-%02d", c.getYear(), c.getMonth(), c.getDay());
	}

	private static IdFactRamqRecev id(long no, long jeton) {
		IdFactRamqRecev id = new IdFactRamqRecev();
		id.setNoFactRamq(BigInteger.valueOf(no));
		id.setJetonComm(BigInteger.valueOf(jeton));
		return id;
	}

	private TypMsgExplRecev message(int agreement, int code) {
		TypMsgExplRecev msg = new TypMsgExplRecev();
		msg.setCodMsgExplRecev(BigInteger.valueOf(code));
		msg.setTxtMsgExplRecev(files.message(agreement, code));
		return msg;
	}

	static String marshal(Object o) throws Exception {
		Marshaller m = RFP.createMarshaller();
		m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		StringWriter out = new StringWriter();
		m.marshal(o, out);
		return out.toString();
	}
}

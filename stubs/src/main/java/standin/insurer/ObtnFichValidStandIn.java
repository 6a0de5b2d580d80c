// Stands in for the insurer's validation-file service (ObtnFichValid): answers the stand-in's validation files,
// zipped, with their name and version.
package standin.insurer;

import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.IServObtnFichValidB2B;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.ObjectFactory;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.ObtnFichValid;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.ObtnFichValidResponse;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.ParamObtnFichValidSorti;

import telletia._1.ArrayOfMsgTrait;

public class ObtnFichValidStandIn implements IServObtnFichValidB2B {
	private final ObjectFactory of = new ObjectFactory();
	private final ValidFiles files;

	ObtnFichValidStandIn(ValidFiles files) {
		this.files = files;
	}

	@Override
	public ObtnFichValidResponse obtnFichValid(ObtnFichValid parameters) {
		ParamObtnFichValidSorti sorti = of.createParamObtnFichValidSorti();
		sorti.setInfoMsgTrait(new ArrayOfMsgTrait());
		try {
			sorti.setDonnees(of.createParamObtnFichValidSortiDonnees(files.zip()));
			sorti.setNomFichier(of.createParamObtnFichValidSortiNomFichier(files.zipName()));
			sorti.setVersion(files.version());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		ObtnFichValidResponse response = of.createObtnFichValidResponse();
		response.setObtnFichValidResult(of.createObtnFichValidResponseObtnFichValidResult(sorti));
		return response;
	}
}

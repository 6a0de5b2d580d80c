// Stands in for the insurer's servers, which cannot be reached from here: its SOAP services (claims, validation
// files, machine ids, payment statements, errors), its patient-registration services (/b2b2/) and the validation-file
// server (/valid/), all on one local port. A small program for the start; tests call start/stop in-process.
package standin.insurer;

import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.IServGereEchgElctrB2B;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.IServObtnFichValidB2B;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.IServActivIdMachn;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.IServEchgLotFichErrSortant;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.IServEchgLotFichExplnSortant;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.IServGenerIdMachn;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.apache.cxf.transport.http.AbstractHTTPDestination;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngine;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.tempuri.erreurs_ds.ErreursDS;

/**
 * Services at http://127.0.0.1:&lt;port&gt; followed by the paths the plug-in's clients use. HTTP basic authentication:
 * a machine id this stand-in issued, with its current password; for the machine-id generation, a user id and password.
 */
public class InsurerStandIn {
	static final String GERE_ECHG = "/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
	static final String OBTN_FICH_VALID = "/RFP/RFP_ServSysRemuAct/NP/NPB_GereEchgOrga/NPB4_ObtnFichValidB2B_svc/ServObtnFichValidB2B.svc";
	static final String GENER_ID_MACHN = "/TIP/OP/OPY_InscSuspAgenc/OPY1_ServGenerIdMachn_svc/ServGenerIdMachn.svc";
	static final String ACTIV_ID_MACHN = "/TIP/OP/OPY_InscSuspAgenc/OPY1_ServActivIdMachn_svc/ServActivIdMachn.svc";
	static final String EXPLN_SORTANT = "/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichExplnSortant.svc";
	static final String ERR_SORTANT = "/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichErrSortant.svc";
	/** The validation-file server: http://127.0.0.1:&lt;port&gt;/valid/&lt;file&gt;. */
	static final String FILES = "/valid/";
	static final String REGISTRATIONS = "/b2b2/";

	private static Bus bus;

	/** args: port, data folder (where the stand-in keeps what it issued and took between runs). */
	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Insurer stand-in on http://127.0.0.1:" + args[0] + " (validation files: " + FILES + ")");
	}

	/** Starts on that port, keeping everything in memory. */
	public static void start(int port) throws Exception {
		start(port, null);
	}

	public static synchronized void start(int port, File data) throws Exception {
		InsurerState state = InsurerState.load(data);
		ValidFiles files = new ValidFiles();
		RegistrationStore registrations = new RegistrationStore(data);
		LotFichSortantStandIn lots = new LotFichSortantStandIn(state);
		MachineIdStandIn machineIds = new MachineIdStandIn(state);
		bus = BusFactory.newInstance().createBus();
		JettyHTTPServerEngine engine = bus.getExtension(JettyHTTPServerEngineFactory.class)
				.createJettyHTTPServerEngine("127.0.0.1", port, "http");
		engine.setHandlers(List.<Handler>of(new FilesHandler(files, registrations)));
		String base = "http://127.0.0.1:" + port;
		publish(base + GERE_ECHG, IServGereEchgElctrB2B.class, new GereEchgElctrB2BStandIn(state, files), state, false);
		publish(base + OBTN_FICH_VALID, IServObtnFichValidB2B.class, new ObtnFichValidStandIn(files), state, false);
		publish(base + GENER_ID_MACHN, IServGenerIdMachn.class, machineIds, state, true);
		publish(base + ACTIV_ID_MACHN, IServActivIdMachn.class, machineIds, state, false);
		publish(base + EXPLN_SORTANT, IServEchgLotFichExplnSortant.class, new LotFichSortantStandIn.Expln(lots), state, false);
		publish(base + ERR_SORTANT, IServEchgLotFichErrSortant.class, new LotFichSortantStandIn.Err(lots), state, false);
	}

	public static synchronized void stop() {
		if (bus != null) {
			bus.shutdown(true);
			bus = null;
		}
	}

	private static void publish(String address, Class<?> sei, Object bean, InsurerState state, boolean anyUser) {
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setBus(bus);
		factory.setServiceClass(sei);
		factory.setServiceBean(bean);
		factory.setAddress(address);
		factory.getInInterceptors().add(new Authentication(state, anyUser));
		factory.create();
	}

	/** User name of the HTTP authentication of the call being served. */
	static String user() {
		AuthorizationPolicy policy = PhaseInterceptorChain.getCurrentMessage().get(AuthorizationPolicy.class);
		return policy == null ? null : policy.getUserName();
	}

	static String password() {
		AuthorizationPolicy policy = PhaseInterceptorChain.getCurrentMessage().get(AuthorizationPolicy.class);
		return policy == null ? null : policy.getPassword();
	}

	/** An error as the insurer writes it (Erreurs_DS), for an error code or info_err field. */
	static String erreurs(String code, String text) {
		ErreursDS ds = new ErreursDS();
		ErreursDS.ErreursDT dt = new ErreursDS.ErreursDT();
		dt.setCodeErreur(code);
		dt.setErreur(text);
		ds.getErreursDT().add(dt);
		try {
			StringWriter out = new StringWriter();
			JAXBContext.newInstance(ErreursDS.class).createMarshaller().marshal(ds, out);
			return out.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Answers 401 unless the call authenticates with a machine id issued here and its current password (anyUser:
	 * any user id and password that are not blank; the service checks them).
	 */
	static class Authentication extends AbstractPhaseInterceptor<Message> {
		private final InsurerState state;
		private final boolean anyUser;

		Authentication(InsurerState state, boolean anyUser) {
			super(Phase.RECEIVE);
			this.state = state;
			this.anyUser = anyUser;
		}

		@Override
		public void handleMessage(Message message) {
			AuthorizationPolicy policy = message.get(AuthorizationPolicy.class);
			String user = policy == null ? null : policy.getUserName();
			String password = policy == null ? null : policy.getPassword();
			boolean ok = anyUser ? user != null && !user.isBlank() && password != null && !password.isBlank()
					: state.machineOk(user, password);
			if (!ok) {
				HttpServletResponse response = (HttpServletResponse) message.get(AbstractHTTPDestination.HTTP_RESPONSE);
				response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
				response.setHeader("WWW-Authenticate", "Basic realm=\"insurer\"");
				try {
					response.flushBuffer();
				} catch (IOException e) {
					// the client went away
				}
				message.getInterceptorChain().abort();
			}
		}
	}

	/**
	 * GET /valid/&lt;file&gt;: fichieraides.txt (also debug_) from the validation files' dates, other files from the
	 * classpath folder standin/files/. POST /b2b2/&lt;operation&gt;: the registration store.
	 */
	static class FilesHandler extends AbstractHandler {
		private final ValidFiles files;
		private final RegistrationStore registrations;

		FilesHandler(ValidFiles files, RegistrationStore registrations) {
			this.files = files;
			this.registrations = registrations;
		}

		@Override
		public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response)
				throws IOException {
			byte[] answer;
			if (target.startsWith(REGISTRATIONS)) {
				String user = null;
				String password = null;
				String auth = request.getHeader("Authorization");
				if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
					String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
					int colon = pair.indexOf(':');
					user = colon < 0 ? pair : pair.substring(0, colon);
					password = colon < 0 ? "" : pair.substring(colon + 1);
				}
				String body = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
				answer = registrations.handle(target.substring(REGISTRATIONS.length()), user, password, body)
						.getBytes(StandardCharsets.UTF_8);
				response.setContentType("application/json; charset=UTF-8");
			} else if (target.startsWith(FILES)) {
				String name = target.substring(FILES.length());
				if (name.equals("fichieraides.txt") || name.equals("debug_fichieraides.txt")) {
					answer = files.helpFileDates().getBytes(StandardCharsets.UTF_8);
				} else {
					try (InputStream in = name.matches("[A-Za-z0-9_][A-Za-z0-9_.-]*")
							? InsurerStandIn.class.getClassLoader().getResourceAsStream("standin/files/" + name) : null) {
						answer = in == null ? null : in.readAllBytes();
					}
				}
				if (answer == null) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					baseRequest.setHandled(true);
					return;
				}
				response.setContentType("text/plain; charset=UTF-8");
			} else {
				return;
			}
			baseRequest.setHandled(true);
			response.setContentLength(answer.length);
			response.getOutputStream().write(answer);
		}
	}
}

// Stands in for the insurer's machine-id services (GenererIDMachine, ActiverIDMachine and their confirmations):
// issues a machine id and password to a user, and renews the password; the old one stops working on confirmation.
package standin.insurer;

import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ActiverIDMachine;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ActiverIDMachineResponse;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ConfirmerActivationIdMachine;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ConfirmerActivationIdMachineResponse;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.IServActivIdMachn;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.ConfirmerGenerationIDMachine;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.ConfirmerGenerationIDMachineResponse;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.GenererIDMachine;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.GenererIDMachineResponse;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.IServGenerIdMachn;

import javax.xml.bind.JAXBElement;

public class MachineIdStandIn implements IServGenerIdMachn, IServActivIdMachn {
	private final ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.ObjectFactory generOf = new ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.ObjectFactory();
	private final ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ObjectFactory activOf = new ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ObjectFactory();
	private final InsurerState state;

	MachineIdStandIn(InsurerState state) {
		this.state = state;
	}

	/**
	 * The user (the one of the HTTP authentication, known from its first call) gets a new machine id and password,
	 * usable once confirmed.
	 */
	@Override
	public GenererIDMachineResponse genererIDMachine(GenererIDMachine parameters) {
		String user = value(parameters.getStrIDUtilisateur());
		String password = value(parameters.getStrMotDePasse());
		String noIntervenant = value(parameters.getStrNoIntervenant());
		GenererIDMachineResponse response = generOf.createGenererIDMachineResponse();
		String error = null;
		synchronized (state) {
			String known = state.users.get(user);
			if (user.isEmpty() || password.isEmpty() || !user.equals(InsurerStandIn.user())
					|| !password.equals(InsurerStandIn.password()) || (known != null && !known.equals(password))) {
				error = InsurerStandIn.erreurs("E001", "Code d'utilisateur ou mot de passe invalide.");
			} else if (noIntervenant.isEmpty()) {
				error = InsurerStandIn.erreurs("E002", "Numéro d'intervenant absent.");
			} else {
				state.users.put(user, password);
				InsurerState.Machine machine = new InsurerState.Machine();
				machine.userId = user;
				machine.noIntervenant = noIntervenant;
				machine.password = InsurerState.newPassword();
				String id = String.format("MACH%06d", state.nextMachine++);
				state.machines.put(id, machine);
				state.save();
				response.setStrIDMachine(generOf.createGenererIDMachineResponseStrIDMachine(id));
				response.setStrMotDePasseMachine(generOf.createGenererIDMachineResponseStrMotDePasseMachine(machine.password));
			}
		}
		response.setCodeErreur(generOf.createGenererIDMachineResponseCodeErreur(error == null ? "" : error));
		return response;
	}

	/** Confirms a machine id issued to the user of the HTTP authentication, given with its password. */
	@Override
	public ConfirmerGenerationIDMachineResponse confirmerGenerationIDMachine(ConfirmerGenerationIDMachine parameters) {
		String error = null;
		synchronized (state) {
			InsurerState.Machine machine = state.machines.get(value(parameters.getStrIDUtilisateur()));
			if (machine == null || !machine.password.equals(value(parameters.getStrMotDePasse()))
					|| !machine.userId.equals(InsurerStandIn.user())) {
				error = InsurerStandIn.erreurs("E003", "Identifiant de machine ou mot de passe invalide.");
			} else {
				machine.confirmed = true;
				state.save();
			}
		}
		ConfirmerGenerationIDMachineResponse response = generOf.createConfirmerGenerationIDMachineResponse();
		response.setCodeErreur(generOf.createConfirmerGenerationIDMachineResponseCodeErreur(error == null ? "" : error));
		return response;
	}

	/** Gives the machine id of the HTTP authentication a new password, in force once confirmed. */
	@Override
	public ActiverIDMachineResponse activerIDMachine(ActiverIDMachine parameters) {
		ActiverIDMachineResponse response = activOf.createActiverIDMachineResponse();
		String error = null;
		synchronized (state) {
			String id = value(parameters.getStrIDMachine());
			InsurerState.Machine machine = state.machines.get(id);
			if (machine == null || !id.equals(InsurerStandIn.user()) || !machine.password.equals(value(parameters.getStrAncienMotDePasse()))) {
				error = InsurerStandIn.erreurs("E003", "Identifiant de machine ou mot de passe invalide.");
			} else {
				machine.newPassword = InsurerState.newPassword();
				state.save();
				response.setStrMotDePasseMachine(activOf.createActiverIDMachineResponseStrMotDePasseMachine(machine.newPassword));
			}
		}
		response.setCodeErreur(activOf.createActiverIDMachineResponseCodeErreur(error == null ? "" : error));
		return response;
	}

	/** Puts the new password in force; the old one stops working. */
	@Override
	public ConfirmerActivationIdMachineResponse confirmerActivationIdMachine(ConfirmerActivationIdMachine parameters) {
		String error = null;
		synchronized (state) {
			String id = value(parameters.getStrIDMachine());
			InsurerState.Machine machine = state.machines.get(id);
			if (machine == null || !id.equals(InsurerStandIn.user()) || !machine.password.equals(value(parameters.getStrAncienMotDePasse()))) {
				error = InsurerStandIn.erreurs("E003", "Identifiant de machine ou mot de passe invalide.");
			} else if (machine.newPassword == null || !machine.newPassword.equals(value(parameters.getStrMotDePasseMachine()))) {
				error = InsurerStandIn.erreurs("E004", "Aucun renouvellement de ce mot de passe en attente pour cette machine.");
			} else {
				machine.password = machine.newPassword;
				machine.newPassword = null;
				state.save();
			}
		}
		ConfirmerActivationIdMachineResponse response = activOf.createConfirmerActivationIdMachineResponse();
		response.setCodeErreur(activOf.createConfirmerActivationIdMachineResponseCodeErreur(error == null ? "" : error));
		return response;
	}

	private static String value(JAXBElement<String> e) {
		return e == null || e.getValue() == null ? "" : e.getValue().trim();
	}
}

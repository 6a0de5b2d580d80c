// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ChangMotpsIdMachin): the machine id whose password is changed.
package ca.ralvivio.ramq.b2b2.ChangMotpsIdMachin;

public class ChangeMachineIdPasswordCriteria {
	public String machineId;
	public String userId;
}

/*
 * Serializable holder of a type plus serv, depl and patient objects, all null until set.
 */
package ca.ralvivio.syra.models;

import java.io.Serializable;

public class IDem implements Serializable {
	public Integer type = null;
	public CDemPaimtFactServMdcal serv = null;
	public CDemPaimtFactFraisDepl depl = null;
	public CPatient patient = null;
}

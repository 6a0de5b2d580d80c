/*
 * Common invoice fields: external number, professional type, professional and group.
 */
package ca.ralvivio.syra.models;

public class CDemPaimtFact extends CObjectUtils{
	public String noFactExt;
	public int typIdProf;
	public CProfessionnal prof;
	public CodeDesc groupe;
}

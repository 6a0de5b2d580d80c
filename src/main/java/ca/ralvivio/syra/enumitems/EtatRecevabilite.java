/*
 * Two receivability states, each holding a fixed integer code that getSta returns.
 */
package ca.ralvivio.syra.enumitems;

public enum EtatRecevabilite
{
	RECEVABLE(1), NONRECEVABLE(2);
		
	private final int sta;
	
	private EtatRecevabilite (int value)
	{
		sta = value;
	}
	
	public int getSta()
	{
		return sta;
	}
}

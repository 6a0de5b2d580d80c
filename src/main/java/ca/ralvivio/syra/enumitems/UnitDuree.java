/*
 * Duration units, each pairing a one-character code with a French label; getFromDuree finds a unit
 * from its character code.
 */
package ca.ralvivio.syra.enumitems;

public enum UnitDuree
{
	JOUR ('j', "jour"), MOIS ('m', "mois"), AN ('a', "année"), 
	CIVIL ('c', "année civile"), VIE ('v', "à vie"), INC('i', "???");

	private final char t;
	private final String d;
	
	private UnitDuree (char d, String desc)
	{
		this.t = d;
		this.d = desc;
	}
	
	public String getDescription()
	{
	 return d;	
	}
	public char getType()
	{
		return t;
	}
	
	public static UnitDuree getFromDuree ( char d)
	{
		for (UnitDuree ud : UnitDuree.values())
		{
			if (ud.t == d)
				return ud;
		}
		// Any character that matches no unit, including an upper-case 'J', returns INC rather than
		// null.
		return INC;
	}
}

/*
 * Holds four payment-statement date strings; toString joins them with a comma and a space and
 * prints null for an unset field.
 */
package ca.ralvivio.syra.models;

import java.io.Serializable;

public class CExplPaimt  implements Serializable{
	public String datEtatCpt;
	public String ddPerFact;
	public String dfPerFact;
	public String datCoupPer;	
	public String toString(){
		
		return String.format("%s, %s, %s, %s",datEtatCpt, ddPerFact, dfPerFact, datCoupPer);
	}
}

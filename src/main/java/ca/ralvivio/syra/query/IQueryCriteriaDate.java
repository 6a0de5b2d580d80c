/*
 * Declares a criteria contract that supplies an Integer from getEntente and a date as a String.
 */
package ca.ralvivio.syra.query;

public interface IQueryCriteriaDate {
	abstract public Integer getEntente(); 
	abstract public String  getDate();
}

// Stands in for the host program's ca.ralvivio.interfaces.IAdresse (a postal address).
package ca.ralvivio.interfaces;

public interface IAdresse {

	String getStreet();

	ICity getCity();

	String getPostalCode();

	IProv getProvince();
}

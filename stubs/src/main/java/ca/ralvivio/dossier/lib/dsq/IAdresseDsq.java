// Stands in for the host program's ca.ralvivio.dossier.lib.dsq.IAdresseDsq (an address as the health record service knows it).
package ca.ralvivio.dossier.lib.dsq;

public interface IAdresseDsq {
}

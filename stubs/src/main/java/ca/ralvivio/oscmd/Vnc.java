// Stands in for the host program's Vnc (remote help): no remote-help service is reachable here.
package ca.ralvivio.oscmd;

import java.util.logging.Logger;

public class Vnc {

	public void run(String[] args) {
		Logger.getLogger(Vnc.class.getName()).warning("L'aide \u00e0 distance (VNC) n'est pas disponible sur ce poste.");
	}
}

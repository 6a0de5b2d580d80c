// Stands in for the host program's web controller base class: a plug-in's controller answers the actions under its path.
package ca.ralvivio.ofys.ui.browser.sonar;

import java.util.Map;

public class Controller {

	/** A controller that answers no action gives nothing back. */
	public ActionResult getAction(String target, Map<String, String> params) {
		return null;
	}
}

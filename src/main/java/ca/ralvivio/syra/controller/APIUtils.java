/*
 * Turns controller results into JSON ActionResults: an existing result passes through, an M model
 * becomes the response itself, and any other value is first wrapped under the "data" key of a new
 * M.
 */
package ca.ralvivio.syra.controller;

import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.syra.models.M;

public class APIUtils {

	public static ActionResult toJson(Object obj) {
		if (obj instanceof ActionResult) {
			return (ActionResult) obj;
		}
		else if (obj instanceof M) {
			return fromModel((M) obj);
		}
		else {
			return fromModelObj(obj);
		}
	}

	public static ActionResult fromModel(final M modele) {
		final ActionResult res = new ActionResult("json");
		res.toJson(true);
		res.setSkin("");
		res.setResponse(modele.get());
		return res;
	}

	public static ActionResult fromModelObj(final Object modele) {
		M data;
		(data = new M()).put("data", modele);
		return fromModel(data);
	}

}

// Stands in for the host program's action result: either a JSON response or a view read from the plug-in's resources.
package ca.ralvivio.ofys.ui.browser.sonar;

import java.util.Map;

public class ActionResult {

	private final String view;
	private final String path;
	private boolean json;
	private String skin;
	private Map<String, Object> response;

	public ActionResult(String type) {
		this(type, null);
	}

	public ActionResult(String view, String path) {
		this.view = view;
		this.path = path;
		this.json = "json".equals(view);
	}

	public void toJson(boolean json) {
		this.json = json;
	}

	public boolean isJson() {
		return json;
	}

	public void setSkin(String skin) {
		this.skin = skin;
	}

	public String getSkin() {
		return skin;
	}

	public void setResponse(Map<String, Object> response) {
		this.response = response;
	}

	public Map<String, Object> getResponse() {
		return response;
	}

	public String getView() {
		return view;
	}

	/** The view's path in the plug-in's resources, as "/index.html". */
	public String getPath() {
		return path;
	}
}

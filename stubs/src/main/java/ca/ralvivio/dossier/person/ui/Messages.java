// Stands in for the host program's ca.ralvivio.dossier.person.ui.Messages: its texts by key.
package ca.ralvivio.dossier.person.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("ca.ralvivio.dossier.person.ui.messages");

	/** The text of the key, or !key! when there is none. */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}

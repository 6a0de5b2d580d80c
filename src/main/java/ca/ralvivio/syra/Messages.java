package ca.ralvivio.syra;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The plug-in's texts, by key, from ca/ralvivio/syra/messages.properties.
 */
public class Messages {
	private static final String BUNDLE_NAME = "ca.ralvivio.syra.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * An unknown key gives "!key!".
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}

// Stand-in for the component framework's library settings: properties set here, else system properties.
package org.zkoss.lang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Library {
	private static final Map<String, String> properties = new ConcurrentHashMap<>();

	public static String getProperty(String key) {
		final String value = properties.get(key);
		return value != null ? value : System.getProperty(key);
	}
	/** A null value takes the property off. */
	public static void setProperty(String key, String value) {
		if (value == null) {
			properties.remove(key);
		} else {
			properties.put(key, value);
		}
	}
}

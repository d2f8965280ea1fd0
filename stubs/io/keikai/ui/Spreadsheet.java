// Stand-in for the spreadsheet component: only its attributes.
package io.keikai.ui;

import java.util.HashMap;
import java.util.Map;

public class Spreadsheet {
	private final Map<String, Object> attributes = new HashMap<>();

	public Object getAttribute(String name) {
		return attributes.get(name);
	}
	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}
}

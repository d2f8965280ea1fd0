// Stand-in for the chart library's colour: an HTML colour, rendered as a JSON string.
package org.zkoss.chart;

import org.json.simple.JSONAware;
import org.json.simple.JSONValue;

public class Color implements JSONAware {
	private final String color;

	public Color(String color) {
		this.color = color;
	}
	@Override
	public String toJSONString() {
		return JSONValue.toJSONString(color);
	}
}

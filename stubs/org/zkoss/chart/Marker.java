// Stand-in for the chart library's point marker options.
package org.zkoss.chart;

public class Marker extends Options {
	public void setRadius(int radius) {
		set("radius", radius);
	}
	public void setFillColor(String fillColor) {
		set("fillColor", fillColor);
	}
	public States getStates() {
		return child("states", States::new);
	}
}

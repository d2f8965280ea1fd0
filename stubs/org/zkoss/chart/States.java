// Stand-in for the chart library's state options; the hover state takes the same options.
package org.zkoss.chart;

public class States extends Options {
	public States getHover() {
		return child("hover", States::new);
	}
	public void setLineWidth(int lineWidth) {
		set("lineWidth", lineWidth);
	}
}

// Stand-in for the chart library's title options.
package org.zkoss.chart;

public class Title extends Options {
	public void setText(String text) {
		set("text", text);
	}
	public void setAlign(String align) {
		set("align", align);
	}
}

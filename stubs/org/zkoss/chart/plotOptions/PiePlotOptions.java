// Stand-in for the chart library's pie options.
package org.zkoss.chart.plotOptions;

import java.util.List;

import org.zkoss.chart.Color;

/**
 * Each setter just stores its value.
 */
public class PiePlotOptions extends SeriesPlotOptions {
	public void setInnerSize(String innerSize) {
		set("innerSize", innerSize);
	}
	public void setColors(List<Color> colors) {
		set("colors", colors);
	}
	public void setDepth(int depth) {
		set("depth", depth);
	}
}

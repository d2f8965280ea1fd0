// Stand-in for the chart library's column options.
package org.zkoss.chart.plotOptions;

public class ColumnPlotOptions extends SeriesPlotOptions {
	public void setNegativeColor(String negativeColor) {
		set("negativeColor", negativeColor);
	}
}

// Stand-in for the chart library's plot options: the options of each series type.
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Options;

/**
 * Each getter creates its type's options once, then returns that same object.
 */
public class PlotOptions extends Options {
	public SeriesPlotOptions getSeries() {
		return child("series", SeriesPlotOptions::new);
	}
	public SeriesPlotOptions getArea() {
		return child("area", SeriesPlotOptions::new);
	}
	public SeriesPlotOptions getBar() {
		return child("bar", SeriesPlotOptions::new);
	}
	public ColumnPlotOptions getColumn() {
		return child("column", ColumnPlotOptions::new);
	}
	public SeriesPlotOptions getLine() {
		return child("line", SeriesPlotOptions::new);
	}
	public PiePlotOptions getPie() {
		return child("pie", PiePlotOptions::new);
	}
}

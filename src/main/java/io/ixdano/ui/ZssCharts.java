package io.ixdano.ui;

import org.zkoss.chart.Charts;

/**
 * The chart component that draws a spreadsheet chart.
 */
public class ZssCharts extends Charts {
	public int getyAxisSize() {
		return yAxes.size();
	}
}

// Stand-in for the spreadsheet's bar and column chart data.
package io.keikai.model.impl.chart;

import io.keikai.model.SChart.ChartType;
import io.keikai.model.impl.AbstractChartAdv;

public class BarChartDataImpl extends GroupingChartDataImpl {
	/** type is BAR or COLUMN. */
	public BarChartDataImpl(AbstractChartAdv chart, ChartType type) {
		super(chart, type);
	}
}

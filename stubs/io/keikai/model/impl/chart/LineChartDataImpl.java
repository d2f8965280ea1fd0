// Stand-in for the spreadsheet's line chart data.
package io.keikai.model.impl.chart;

import io.keikai.model.SChart.ChartType;
import io.keikai.model.impl.AbstractChartAdv;

public class LineChartDataImpl extends GroupingChartDataImpl {
	public LineChartDataImpl(AbstractChartAdv chart) {
		super(chart, ChartType.LINE);
	}
}

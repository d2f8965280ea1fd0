// Stand-in for the spreadsheet's area chart data.
package io.keikai.model.impl.chart;

import io.keikai.model.SChart.ChartType;
import io.keikai.model.impl.AbstractChartAdv;

public class AreaChartDataImpl extends GroupingChartDataImpl {
	public AreaChartDataImpl(AbstractChartAdv chart) {
		super(chart, ChartType.AREA);
	}
}

// Stand-in for the spreadsheet's chart data whose series can be stacked.
package io.keikai.model.impl.chart;

import io.keikai.model.SChart.ChartGrouping;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.impl.AbstractChartAdv;

public class GroupingChartDataImpl extends GeneralChartDataImpl {
	private ChartGrouping grouping = ChartGrouping.STANDARD;

	public GroupingChartDataImpl(AbstractChartAdv chart, ChartType type) {
		super(chart, type);
	}
	public ChartGrouping getGrouping() {
		return grouping;
	}
	public void setGrouping(ChartGrouping grouping) {
		this.grouping = grouping;
	}
}

// Stand-in for the spreadsheet's chart data: the data of one chart type in a chart.
package io.keikai.model.chart;

import io.keikai.model.SChart;

public interface SChartData {
	SChart getChart();
}

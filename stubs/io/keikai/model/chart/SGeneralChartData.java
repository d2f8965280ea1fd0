// Stand-in for the spreadsheet's chart data of series over categories.
package io.keikai.model.chart;

import io.keikai.model.SChart.ChartType;

public interface SGeneralChartData extends SChartData {
	ChartType getType();
	int getNumOfSeries();
	SSeries getSeries(int index);
	int getNumOfCategory();
	Object getCategory(int index);
	boolean isCategoryHidden(int index);
}

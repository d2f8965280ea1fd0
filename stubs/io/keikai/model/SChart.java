// Stand-in for the spreadsheet's chart model: what the chart helper reads of a chart.
package io.keikai.model;

import io.keikai.model.chart.SChartData;

import java.util.List;

public interface SChart {
	enum ChartType { AREA, BAR, BUBBLE, COLUMN, DOUGHNUT, LINE, OF_PIE, PIE, RADAR, SCATTER, STOCK, SURFACE }
	enum ChartGrouping { STANDARD, STACKED, PERCENT_STACKED }
	enum ChartLegendPosition { BOTTOM, LEFT, RIGHT, TOP, TOP_RIGHT }

	/** Where a chart stands on its sheet. */
	record Anchor(int rowIndex) {
		public int getRowIndex() {
			return rowIndex;
		}
	}

	SSheet getSheet();
	Anchor getAnchor();
	SChartData getData();
	ChartType getType();
	ChartGrouping getGrouping();
	String getTitle();
	ChartLegendPosition getLegendPosition();
	List<SChartAxis> getValueAxises();
	boolean isThreeD();
	boolean isSparkline();
	boolean isWinloseSpark();
	SColor getChartAreaFill();
	SColor getChartAreaLineColor();
	boolean isChartAreaNoLine();
}

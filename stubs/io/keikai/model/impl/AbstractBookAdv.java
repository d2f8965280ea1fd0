// Stand-in for the spreadsheet's book: its default chart series colours.
package io.keikai.model.impl;

import io.keikai.model.SColor;

import java.util.List;

public abstract class AbstractBookAdv {
	private List<SColor> defaultChartSeriesColors;

	public List<SColor> getDefaultChartSeriesColors() {
		return defaultChartSeriesColors;
	}
	public void setDefaultChartSeriesColors(List<SColor> colors) {
		defaultChartSeriesColors = colors;
	}
}

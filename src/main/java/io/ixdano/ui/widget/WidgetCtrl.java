package io.ixdano.ui.widget;

import io.ixdano.ui.ZssCharts;
import io.keikai.ui.Spreadsheet;

/**
 * The widget that holds a chart on a spreadsheet: it becomes the chart's parent.
 */
public class WidgetCtrl {
	private final Spreadsheet spreadsheet;

	public WidgetCtrl(Spreadsheet spreadsheet, ZssCharts chart) {
		this.spreadsheet = spreadsheet;
		chart.setParent(this);
	}
	public Spreadsheet getSpreadsheet() {
		return spreadsheet;
	}
}

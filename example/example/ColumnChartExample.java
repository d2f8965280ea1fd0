/*
 * Builds a two-series column chart model in memory, makes a chart component from it, draws the
 * model onto that component and prints its JSON; drawing takes the component that createCharts
 * returned, so the two calls keep this order.
 */
package example;

import io.ixdano.ui.ZssCharts;
import io.ixdano.util.HighchartsHelper;
import io.keikai.model.SChart.ChartLegendPosition;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.SSheet;
import io.keikai.model.impl.AbstractBookAdv;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractChartAxisAdv;
import io.keikai.model.impl.AbstractChartAxisAdv.AxisType;
import io.keikai.model.impl.AbstractChartAxisAdv.Position;
import io.keikai.model.impl.AbstractSeriesAdv;
import io.keikai.model.impl.chart.BarChartDataImpl;

/**
 * Builds a column chart of two series over three categories, draws it and prints its JSON.
 */
public class ColumnChartExample {
	public static void main(String[] args) {
		final AbstractChartAdv chartInfo = new AbstractChartAdv(new SSheet(new AbstractBookAdv() {})) {};
		chartInfo.setLegendPosition(ChartLegendPosition.BOTTOM);
		final BarChartDataImpl data = new BarChartDataImpl(chartInfo, ChartType.COLUMN);
		data.setCategories("Q1", "Q2", "Q3");
		// The General format leaves tick labels unformatted; by drawRange the values 5..30 start
		// from 0, since 5 is under five sixths of 30, which gives step 10 and ticks 0 to 30.
		data.addAxis(new AbstractChartAxisAdv(1, AxisType.CATEGORY, Position.BOTTOM, null, true) {},
			new AbstractChartAxisAdv(2, AxisType.VALUE, Position.LEFT, "General", true) {});
		new AbstractSeriesAdv(data, "North", 0, 10, 20, 30) {};
		new AbstractSeriesAdv(data, "South", 1, 5, 15, 25) {};

		final ZssCharts chart = HighchartsHelper.createCharts(chartInfo);
		HighchartsHelper.drawCharts(chart, chartInfo);
		System.out.println(chart.toJSONString());
	}
}

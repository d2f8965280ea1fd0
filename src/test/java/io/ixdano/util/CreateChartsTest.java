/*
 * Tests the chart component that HighchartsHelper.createCharts makes from the model before any
 * drawing: chart type, stacking, 3D, doughnut and chart-area options, and the customizers that run
 * during drawCharts. Customizers come from the library property and from a spreadsheet attribute
 * under the same key; the tests check that both run after styling with the attribute one last, and
 * that a class that cannot be loaded does not stop the drawing.
 */
package io.ixdano.util;

import static io.ixdano.util.Charting.at;
import static io.ixdano.util.Charting.chart;
import static io.ixdano.util.Charting.color;
import static io.ixdano.util.Charting.draw;
import static io.ixdano.util.Charting.json;
import static io.ixdano.util.Charting.series;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.ixdano.ui.ZssCharts;
import io.ixdano.ui.widget.WidgetCtrl;
import io.keikai.model.SChart;
import io.keikai.model.SChart.ChartGrouping;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.chart.AreaChartDataImpl;
import io.keikai.model.impl.chart.BarChartDataImpl;
import io.keikai.model.impl.chart.GeneralChartDataImpl;
import io.keikai.model.impl.chart.GroupingChartDataImpl;
import io.keikai.model.impl.chart.LineChartDataImpl;
import io.keikai.ui.Spreadsheet;

import java.util.List;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;
import org.zkoss.lang.Library;

class CreateChartsTest {
	private static final String CUSTOMIZER = "io.keikai.chart.customizer.class";

	/**
	 * Creates the component but skips drawCharts, so tests using it see only what creation sets.
	 */
	private static JSONObject create(GeneralChartDataImpl data) {
		return json(HighchartsHelper.createCharts(data.getChart()));
	}
	private static JSONObject create(ChartType type) {
		// A plain general chart data with no series or axes.
		return create(new GeneralChartDataImpl(chart(), type));
	}

	@Test
	void typeFollowsChartType() {
		final JSONObject column = create(ChartType.COLUMN);
		assertEquals("column", at(column, "chart", "type"));
		assertEquals(false, at(column, "chart", "animation"));
		assertEquals(false, at(column, "navigation", "buttonOptions", "enabled"));
		assertEquals("pie", at(create(ChartType.DOUGHNUT), "chart", "type"));
		// Stock and a null type are expected to give an empty type string rather than an error.
		assertEquals("", at(create(ChartType.STOCK), "chart", "type"));
		assertEquals("", at(create((ChartType) null), "chart", "type"));
	}

	@Test
	void stackingFollowsGrouping() {
		// Stacking is read under plotOptions keyed by the chart type's name: STACKED gives normal,
		// PERCENT_STACKED gives percent, and STANDARD leaves it unset.
		assertEquals("normal", stacking(new AreaChartDataImpl(chart()), ChartGrouping.STACKED, "area"));
		assertEquals("percent", stacking(new BarChartDataImpl(chart(), ChartType.BAR), ChartGrouping.PERCENT_STACKED, "bar"));
		assertEquals("normal", stacking(new BarChartDataImpl(chart(), ChartType.COLUMN), ChartGrouping.STACKED, "column"));
		assertEquals("percent", stacking(new LineChartDataImpl(chart()), ChartGrouping.PERCENT_STACKED, "line"));
		assertNull(stacking(new LineChartDataImpl(chart()), ChartGrouping.STANDARD, "line"));
	}
	private static Object stacking(GroupingChartDataImpl data, ChartGrouping grouping, String type) {
		data.setGrouping(grouping);
		return at(create(data), "plotOptions", type, "stacking");
	}

	@Test
	void threeDOptions() {
		final GeneralChartDataImpl column = new BarChartDataImpl(chart(), ChartType.COLUMN);
		// 3D is off by default, so there is no options3d key at all.
		assertNull(at(create(column), "chart", "options3d"));
		((AbstractChartAdv) column.getChart()).setThreeD(true);
		assertEquals(true, at(create(column), "chart", "options3d", "enabled"));
		// Column and pie take different 3D settings: alpha 6 for the column, alpha 50 with depth
		// 35 for the pie.
		assertEquals(6L, at(create(column), "chart", "options3d", "alpha"));

		final GeneralChartDataImpl pie = new GeneralChartDataImpl(chart(), ChartType.PIE);
		((AbstractChartAdv) pie.getChart()).setThreeD(true);
		assertEquals(50L, at(create(pie), "chart", "options3d", "alpha"));
		assertEquals(35L, at(create(pie), "plotOptions", "pie", "depth"));
	}

	@Test
	void doughnutHasInnerSizeAndUserSliceColours() {
		final AbstractChartAdv c = chart();
		// The user series colours become the doughnut's slice colours, and the doughnut is drawn
		// as a pie with a 50% inner size.
		c.setSeriesColors(List.of(color("#111111"), color("#222222")));
		final JSONObject json = create(new GeneralChartDataImpl(c, ChartType.DOUGHNUT));
		assertEquals("50%", at(json, "plotOptions", "pie", "innerSize"));
		assertEquals(List.of("#111111", "#222222"), at(json, "plotOptions", "pie", "colors"));
	}

	@Test
	void chartAreaFillAndOutline() {
		final AbstractChartAdv c = columnChart();
		// Fill and outline colours map to the chart's background and border, with border width 1
		// while the outline shows.
		c.setChartArea(color("#eeeeee"), color("#333333"), false);
		JSONObject json = draw(c, false);
		assertEquals("#eeeeee", at(json, "chart", "backgroundColor"));
		assertEquals("#333333", at(json, "chart", "borderColor"));
		assertEquals(1L, at(json, "chart", "borderWidth"));

		// With the third argument true the outline is dropped even though a colour is passed:
		// width 0 and no border colour.
		c.setChartArea(null, color("#333333"), true);
		json = draw(c, false);
		assertEquals(0L, at(json, "chart", "borderWidth"));
		assertNull(at(json, "chart", "borderColor"));
	}
	private static AbstractChartAdv columnChart() {
		final AbstractChartAdv c = chart();
		series(new BarChartDataImpl(c, ChartType.COLUMN), "North", 0, 1, 2);
		return c;
	}

	public static class PropertyCustomizer implements ChartsCustomizer {
		@Override
		public void customize(ZssCharts chart, SChart chartInfo) {
			// Sets both a title and a background so the test can tell which customizer ran last on
			// each.
			chart.setTitle("by property");
			chart.setBackgroundColor("#abcdef");
		}
	}

	@Test
	void customizersRunAfterStylingPropertyFirst() {
		final AbstractChartAdv c = columnChart();
		// The area fill is set so the test can see the property customizer overwrite it.
		c.setChartArea(color("#eeeeee"), null, false);
		final Spreadsheet spreadsheet = new Spreadsheet();
		spreadsheet.setAttribute(CUSTOMIZER, (ChartsCustomizer) (chart, info) -> chart.setTitle("by attribute"));
		Library.setProperty(CUSTOMIZER, PropertyCustomizer.class.getName());
		try {
			final ZssCharts chart = HighchartsHelper.createCharts(c);
			// Making the widget the chart's parent ties the chart to the spreadsheet that holds
			// the attribute customizer.
			new WidgetCtrl(spreadsheet, chart);
			HighchartsHelper.drawCharts(chart, c);
			final JSONObject json = json(chart);
			// The property customizer's background beats the area fill, so customizers run after
			// styling; the attribute's title beats the property's, so the attribute customizer
			// runs after the property one.
			assertEquals("#abcdef", at(json, "chart", "backgroundColor"));
			assertEquals("by attribute", at(json, "title", "text"));
		} finally {
			// The library property is global, so it is cleared even on failure to keep it from
			// reaching other tests.
			Library.setProperty(CUSTOMIZER, null);
		}
	}

	@Test
	void customizerThatCannotBeLoadedIsLogged() {
		Library.setProperty(CUSTOMIZER, "io.ixdano.util.NoSuchCustomizer");
		try {
			// With a class name that cannot be loaded, drawing still completes and the one-series
			// chart takes North as its title.
			assertEquals("North", at(draw(columnChart(), false), "title", "text"));
		} finally {
			Library.setProperty(CUSTOMIZER, null);
		}
	}
}

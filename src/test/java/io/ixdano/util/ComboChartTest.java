/*
 * Tests combination charts, where column and line chart data share one chart and a category axis
 * but may plot against different value axes. Each test builds the model with Charting's helpers,
 * draws it through HighchartsHelper and checks the JSON by path: axis count and side, series type
 * and axis index, stacked ranges, hidden axes, colours by series order, hidden rows and data-label
 * formats.
 */
package io.ixdano.util;

import static io.ixdano.util.Charting.at;
import static io.ixdano.util.Charting.axis;
import static io.ixdano.util.Charting.chart;
import static io.ixdano.util.Charting.color;
import static io.ixdano.util.Charting.draw;
import static io.ixdano.util.Charting.series;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.keikai.model.SChart.ChartGrouping;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.SChartAxis;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractChartAxisAdv.AxisType;
import io.keikai.model.impl.AbstractChartAxisAdv.Position;
import io.keikai.model.impl.AbstractSeriesAdv;
import io.keikai.model.impl.chart.BarChartDataImpl;
import io.keikai.model.impl.chart.DataLabelsInfo;
import io.keikai.model.impl.chart.GeneralChartDataImpl;
import io.keikai.model.impl.chart.LineChartDataImpl;

import java.util.List;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

class ComboChartTest {
	/**
	 * These axis objects are added to more than one chart data within a test, so the series of
	 * several data are expected on one x axis and, where they share LEFT, on one y axis.
	 */
	private static final SChartAxis CATEGORIES = axis(1, AxisType.CATEGORY, Position.BOTTOM, null, true);
	private static final SChartAxis LEFT = axis(2, AxisType.VALUE, Position.LEFT, null, true);

	/** Sales in columns on the left axis, Margin in a line on a right axis formatted 0%. */
	private static AbstractChartAdv salesAndMargin(int salesOrder, int marginOrder) {
		final AbstractChartAdv c = chart();
		final GeneralChartDataImpl columns = new BarChartDataImpl(c, ChartType.COLUMN);
		columns.setCategories("Jan", "Feb", "Mar");
		columns.addAxis(CATEGORIES, LEFT);
		series(columns, "Sales", salesOrder, 100, 200, 300);
		final GeneralChartDataImpl line = new LineChartDataImpl(c);
		line.addAxis(CATEGORIES, axis(3, AxisType.VALUE, Position.RIGHT, "0%", true));
		series(line, "Margin", marginOrder, 0.1, 0.2, 0.15);
		return c;
	}
	/**
	 * In salesAndMargin, index 0 is the column data holding Sales and index 1 the line data
	 * holding Margin, as the tests use them.
	 */
	private static AbstractSeriesAdv series0(AbstractChartAdv c, int data) {
		return (AbstractSeriesAdv) ((GeneralChartDataImpl) c.getChartData().get(data)).getSeries(0);
	}

	@Test
	void drawsColumnAndLineOnTwoAxes() {
		final JSONObject json = draw(salesAndMargin(0, 1), false);
		assertEquals(1, ((List<?>) json.get("xAxis")).size());
		assertEquals("category", at(json, "xAxis", 0, "type"));
		assertEquals("Feb", at(json, "series", 0, "data", 1, "name"));
		assertEquals(2, ((List<?>) json.get("yAxis")).size());
		assertEquals(true, at(json, "yAxis", 1, "opposite"));
		assertEquals(List.of("Sales", "column", 0L), List.of(at(json, "series", 0, "name"), at(json, "series", 0, "type"), at(json, "series", 0, "yAxis")));
		assertEquals(List.of("Margin", "line", 1L), List.of(at(json, "series", 1, "name"), at(json, "series", 1, "type"), at(json, "series", 1, "yAxis")));
		// The line is expected to be drawn above the columns.
		assertTrue((Long) at(json, "series", 1, "zIndex") > (Long) at(json, "series", 0, "zIndex"));
		assertTrue((Double) at(json, "yAxis", 1, "min") <= 0.1 && (Double) at(json, "yAxis", 1, "max") >= 0.2);
		// The labels follow drawRange: the right axis scans 0.1..0.2, its low end drops to 0
		// because 0.1 is under five sixths of 0.2, span 0.2 over five ticks gives step 0.05, so
		// the ticks run from 0 to 0.2 and the 0% format labels them.
		assertTrue(((String) at(json, "yAxis", 1, "labels", "formatter")).contains("[\"0%\",\"5%\",\"10%\",\"15%\",\"20%\"]"));
	}

	@Test
	void stackedRangeCoversTheSums() {
		final AbstractChartAdv c = chart();
		final BarChartDataImpl columns = new BarChartDataImpl(c, ChartType.COLUMN);
		columns.setGrouping(ChartGrouping.STACKED);
		columns.addAxis(CATEGORIES, LEFT);
		series(columns, "A", 0, 10, -20);
		series(columns, "B", 1, 30, -40);
		// Line data on the same left axis but with no series, so it adds no values to the scanned
		// range.
		new LineChartDataImpl(c).addAxis(CATEGORIES, LEFT);
		final JSONObject json = draw(c, false);
		// The stacked range sums each category per sign: the first points give 10+30=40 upward,
		// the second -20-40=-60 downward; a span of 100 gives step 20, and both -60 and 40 already
		// lie on that step.
		assertEquals(-60.0, at(json, "yAxis", 0, "min"));
		assertEquals(40.0, at(json, "yAxis", 0, "max"));
	}

	@Test
	void hiddenValueAxisIsReplacedByVisibleOneInItsPlace() {
		final AbstractChartAdv c = chart();
		final GeneralChartDataImpl columns = new BarChartDataImpl(c, ChartType.COLUMN);
		columns.addAxis(CATEGORIES, LEFT);
		series(columns, "A", 0, 1);
		final GeneralChartDataImpl line = new LineChartDataImpl(c);
		line.addAxis(CATEGORIES, axis(4, AxisType.VALUE, Position.LEFT, null, false));
		series(line, "B", 1, 2);
		final JSONObject json = draw(c, false);
		// The line's own axis is hidden, so it still appears as yAxis 1 with visible false, while
		// its series is expected on the visible left axis at index 0.
		assertEquals(false, at(json, "yAxis", 1, "visible"));
		assertEquals(0L, at(json, "series", 1, "yAxis"));
	}

	@Test
	void seriesInOrderTakeUserColoursByOrder() {
		// Margin takes order 0 here, so it is expected first and takes the first user colour even
		// though its data was added second.
		final AbstractChartAdv c = salesAndMargin(1, 0);
		c.setSeriesColors(List.of(color("#aaaaaa"), color("#bbbbbb")));
		JSONObject json = draw(c, false);
		assertEquals(List.of("Margin", "#aaaaaa"), List.of(at(json, "series", 0, "name"), at(json, "series", 0, "color")));
		assertEquals(List.of("Sales", "#bbbbbb"), List.of(at(json, "series", 1, "name"), at(json, "series", 1, "color")));

		// A series' own colour is expected to win over the chart's colour list.
		series0(c, 0).setDefaultColor(color("#0000ff"));
		assertEquals("#0000ff", at(draw(c, false), "series", 1, "color"));
	}

	@Test
	void hiddenRowsAreLeftOutWhenOnlyVisibleCellsPlot() {
		final AbstractChartAdv c = salesAndMargin(0, 1);
		// Hiding sheet row 1 drops Feb while the chart plots only visible cells, which is its
		// setting until the test turns it off; the line loses the same point.
		c.getSheet().setRowHidden(1, true);
		JSONObject json = draw(c, false);
		assertEquals(List.of("Jan", "Mar"), List.of(at(json, "series", 0, "data", 0, "name"), at(json, "series", 0, "data", 1, "name")));
		assertEquals(2, ((List<?>) at(json, "series", 1, "data")).size());

		// With the setting off, the hidden row plots again and all three points come back.
		c.setPlotOnlyVisibleCells(false);
		json = draw(c, false);
		assertEquals(3, ((List<?>) at(json, "series", 0, "data")).size());
	}

	@Test
	void dataLabelsTakeTheAxisFormat() {
		final AbstractChartAdv c = salesAndMargin(0, 1);
		// With the label flag on in drawing, each Margin label is formatted with its right axis'
		// 0% format, so 0.1 becomes 10%.
		series0(c, 1).setDataLabels(new DataLabelsInfo(false, false, true, false, null, null));
		final String formatter = (String) at(draw(c, true), "series", 1, "dataLabels", "formatter");
		assertTrue(formatter.contains("[\"10%\",\"20%\",\"15%\"]"), formatter);
	}
}

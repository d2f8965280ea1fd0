/*
 * Tests how Charting's draw turns a sparkline chart into chart options JSON. The sparkline helper
 * builds the chart that every test starts from: anchored on row 4, marked as a sparkline with a
 * black series colour, given a negative-point colour that is not shown, and holding one series of
 * the given values. Each test then switches point colours on, draws the chart and reads nested
 * values with at. The last test instead drives HighchartsHelper directly to see how a hidden
 * anchor row affects the drawn chart.
 */
package io.ixdano.util;

import static io.ixdano.util.Charting.at;
import static io.ixdano.util.Charting.chart;
import static io.ixdano.util.Charting.color;
import static io.ixdano.util.Charting.draw;
import static io.ixdano.util.Charting.series;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.ixdano.ui.ZssCharts;
import io.keikai.model.SChart.Anchor;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractChartAdv.SparklinePoint;
import io.keikai.model.impl.chart.GeneralChartDataImpl;

import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

class SparklineTest {
	/**
	 * The chart data is created before series is called, so the chart's first data holds this one
	 * series of values, and getType reports the given type.
	 */
	private static AbstractChartAdv sparkline(ChartType type, boolean winlose, Object... values) {
		final AbstractChartAdv c = chart();
		c.setAnchor(new Anchor(4));
		c.setSparkline(winlose, color("#000000"));
		// The negative colour is set here but not shown, so a test sees it only after switching
		// NEGATIVE on itself.
		c.setSparklinePoint(SparklinePoint.NEGATIVE, color("#negative"), false);
		series(new GeneralChartDataImpl(c, type), null, 0, values);
		return c;
	}
	/**
	 * Collects the y of each point of the first series into a List, so it compares equal to a
	 * List.of built in the test.
	 */
	private static Object ys(JSONObject json) {
		final List<?> data = (List<?>) at(json, "series", 0, "data");
		return Arrays.asList(data.stream().map(p -> at(p, "y")).toArray());
	}

	@Test
	void drawsLineSparklineWithPointColours() {
		final AbstractChartAdv c = sparkline(ChartType.LINE, false, 3, -1, 5, 2);
		// Turns on every point colour except NEGATIVE, each coloured after its own name, such as
		// #HIGH.
		for (SparklinePoint point : List.of(SparklinePoint.HIGH, SparklinePoint.LOW, SparklinePoint.FIRST, SparklinePoint.LAST, SparklinePoint.MARKER)) {
			c.setSparklinePoint(point, color("#" + point), true);
		}
		final JSONObject json = draw(c, false);
		assertEquals("line", at(json, "chart", "type"));
		assertEquals(1, ((List<?>) json.get("series")).size());
		// Integer inputs come back as doubles, so 3 is expected as 3.0.
		assertEquals(List.of(3.0, -1.0, 5.0, 2.0), ys(json));
		assertEquals(1L, at(json, "plotOptions", "series", "pointStart"));
		assertEquals("", at(json, "title", "text"));
		for (String part : List.of("legend", "credits", "exporting", "tooltip")) {
			assertEquals(false, at(json, part, "enabled"), part);
		}
		assertEquals(false, at(json, "chart", "showAxes"));
		assertEquals("#MARKER", at(json, "plotOptions", "series", "marker", "fillColor"));
		// Traced over 3, -1, 5, 2: point 0 is the first point, point 1 (-1) is the lowest, point 2
		// (5) is the highest and point 3 is the last, giving #FIRST, #LOW, #HIGH, #LAST.
		assertEquals(List.of("#FIRST", "#LOW", "#HIGH", "#LAST"), Arrays.asList(((List<?>) at(json, "series", 0, "data")).stream()
			.map(p -> at(p, "marker", "fillColor")).toArray()));
	}

	@Test
	void columnPointColourPrecedence() {
		final AbstractChartAdv c = sparkline(ChartType.COLUMN, false, 5, -1, 2);
		c.setSparklinePoint(SparklinePoint.HIGH, color("#high"), true);
		c.setSparklinePoint(SparklinePoint.FIRST, color("#first"), true);
		c.setSparklinePoint(SparklinePoint.NEGATIVE, color("#negative"), true);
		final JSONObject json = draw(c, false);
		assertEquals("#negative", at(json, "plotOptions", "column", "negativeColor"));
		assertEquals("#high", at(json, "series", 0, "data", 0, "color"));
		assertEquals("#negative", at(json, "series", 0, "data", 1, "color"));
		assertNull(at(json, "series", 0, "data", 2, "color"));
	}

	@Test
	void winLoseDropsZerosOnAFixedRange() {
		final JSONObject json = draw(sparkline(ChartType.COLUMN, true, 3, 0, -2), false);
		assertEquals(List.of(1.0, -1.0), ys(json));
		assertEquals(List.of(-1L, 1L), List.of(at(json, "yAxis", 0, "min"), at(json, "yAxis", 0, "max")));
	}

	@Test
	void hiddenRowHidesTheSparkline() {
		final AbstractChartAdv c = sparkline(ChartType.LINE, false, 1, 2);
		c.getSheet().setRowHidden(4, true);
		final ZssCharts chart = HighchartsHelper.createCharts(c);
		HighchartsHelper.drawCharts(chart, c);
		assertFalse(chart.isVisible());
		assertEquals(0, chart.getSeriesSize());
	}
}

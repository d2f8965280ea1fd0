/*
 * Tests drawing single-type charts end to end, from the spreadsheet model through createCharts and
 * drawCharts to the component's JSON. The cases cover series values and names, the fallback title
 * and the legend, colour precedence among book, series, point and chart colours, pie, scatter and
 * bubble points, text and empty values, value axis ticks and labels, and data labels, which
 * drawing adds only when its flag asks for them.
 */
package io.ixdano.util;

import static io.ixdano.util.Charting.at;
import static io.ixdano.util.Charting.axis;
import static io.ixdano.util.Charting.chart;
import static io.ixdano.util.Charting.color;
import static io.ixdano.util.Charting.draw;
import static io.ixdano.util.Charting.series;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.keikai.model.SChart.ChartLegendPosition;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractChartAxisAdv.AxisType;
import io.keikai.model.impl.AbstractChartAxisAdv.Position;
import io.keikai.model.impl.AbstractSeriesAdv;
import io.keikai.model.impl.chart.BarChartDataImpl;
import io.keikai.model.impl.chart.DataLabelsInfo;
import io.keikai.model.impl.chart.GeneralChartDataImpl;
import io.keikai.model.impl.chart.LineChartDataImpl;

import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

class DrawChartTest {
	/**
	 * Two named column series over three named categories, with a category axis at the bottom and
	 * a General value axis at the left; several tests start from it.
	 */
	private static AbstractChartAdv northSouth() {
		final AbstractChartAdv c = chart();
		final GeneralChartDataImpl data = new BarChartDataImpl(c, ChartType.COLUMN);
		data.setCategories("Q1", "Q2", "Q3");
		data.addAxis(axis(1, AxisType.CATEGORY, Position.BOTTOM, null, true), axis(2, AxisType.VALUE, Position.LEFT, "General", true));
		series(data, "North", 0, 10, 20, 30);
		series(data, "South", 1, 5, 15, 25);
		return c;
	}
	/**
	 * Collects each point's y; Arrays.asList is used because the values can hold null, which
	 * List.of rejects.
	 */
	private static Object ys(JSONObject json, int series) {
		final List<?> data = (List<?>) at(json, "series", series, "data");
		return Arrays.asList(data.stream().map(p -> at(p, "y")).toArray());
	}

	@Test
	void drawsColumnChart() {
		final AbstractChartAdv c = northSouth();
		c.setLegendPosition(ChartLegendPosition.BOTTOM);
		final JSONObject json = draw(c, false);
		assertEquals("North", at(json, "series", 0, "name"));
		// Whole numbers come back as Long from the JSON parser, so the expected lists use 10L and
		// not 10.
		assertEquals(List.of(10L, 20L, 30L), ys(json, 0));
		assertEquals("South", at(json, "series", 1, "name"));
		assertEquals(List.of(5L, 15L, 25L), ys(json, 1));
		assertEquals(List.of("Q1", "Q2", "Q3"), at(json, "xAxis", 0, "categories"));
		// With these two series the title falls back to Chart Title.
		assertEquals("Chart Title", at(json, "title", "text"));
		// A bottom legend is expected centred, horizontal and at the bottom.
		assertEquals("center", at(json, "legend", "align"));
		assertEquals("horizontal", at(json, "legend", "layout"));
		assertEquals("bottom", at(json, "legend", "verticalAlign"));
		// With no user or book colours, the list holds two default colours for the two series.
		assertEquals(List.of("#4472c4", "#ed7d31"), at(json, "colors"));
	}

	@Test
	void colourPrecedence() {
		final AbstractChartAdv c = northSouth();
		// The book's default colours feed the colour list, but series 1's own colour replaces its
		// entry, giving #010101 then #0000ff; the red colour applies only to point 1 of series 0.
		c.getSheet().getBook().setDefaultChartSeriesColors(List.of(color("#010101"), color("#020202")));
		final GeneralChartDataImpl data = (GeneralChartDataImpl) c.getData();
		((AbstractSeriesAdv) data.getSeries(1)).setDefaultColor(color("#0000ff"));
		((AbstractSeriesAdv) data.getSeries(0)).getDataPointColors().put(1, color("#ff0000"));
		JSONObject json = draw(c, false);
		assertEquals(List.of("#010101", "#0000ff"), at(json, "colors"));
		assertEquals("#0000ff", at(json, "series", 1, "color"));
		assertEquals("#ff0000", at(json, "series", 0, "data", 1, "color"));

		// The chart's own series colours replace the whole list, so just one entry remains though
		// there are two series.
		c.setSeriesColors(List.of(color("#aaaaaa")));
		assertEquals(List.of("#aaaaaa"), at(draw(c, false), "colors"));
	}

	@Test
	void titlesAndSeriesNames() {
		final AbstractChartAdv c = chart();
		final GeneralChartDataImpl data = new LineChartDataImpl(c);
		// A blank name becomes Series plus order+1 through toSeriesName, here 2+1 gives Series3;
		// the series still comes first in the output as the only one.
		series(data, null, 2, 1, 2);
		JSONObject json = draw(c, false);
		assertEquals("Series3", at(json, "series", 0, "name"));
		// The unnamed series gives the fallback title, while the named single series below lends
		// its name.
		assertEquals("Chart Title", at(json, "title", "text"));

		final AbstractChartAdv single = chart();
		series(new LineChartDataImpl(single), "Sales", 0, 1, 2);
		assertEquals("Sales", at(draw(single, false), "title", "text"));

		// Deleting the auto title leaves no title text at all.
		single.setAutoTitleDeleted(true);
		json = draw(single, false);
		assertNull(at(json, "title", "text"));
	}

	@Test
	void pieDrawsFirstSeriesSlicesByCategory() {
		final AbstractChartAdv c = chart();
		final GeneralChartDataImpl data = new GeneralChartDataImpl(c, ChartType.PIE);
		data.setCategories("A", "B", "C");
		series(data, "Share", 0, 1, 2, 3);
		series(data, "Other", 1, 4, 5, 6);
		final JSONObject json = draw(c, false);
		// ChartsModelManager caps pie and doughnut at their first series, so Other is dropped and
		// the categories name the slices.
		assertEquals(1, ((List<?>) json.get("series")).size());
		assertEquals("B", at(json, "series", 0, "data", 1, "name"));
		assertEquals(List.of(1L, 2L, 3L), ys(json, 0));
	}

	@Test
	void scatterAndBubblePoints() {
		final AbstractChartAdv auto = chart();
		// With y values and no x values each point stands at its index, so the third has x 2, and
		// the x axis is expected to list 1, 2 and 3 as categories.
		series(new GeneralChartDataImpl(auto, ChartType.SCATTER), "S", 0).setYValues(4, 5, 6);
		JSONObject json = draw(auto, false);
		assertEquals(2L, at(json, "series", 0, "data", 2, "x"));
		assertEquals(List.of("1", "2", "3"), at(json, "xAxis", 0, "categories"));

		final AbstractChartAdv xy = chart();
		// Here the series values act as x values, so point 1 has x 20 and the axis gets no
		// categories.
		series(new GeneralChartDataImpl(xy, ChartType.SCATTER), "S", 0, 10, 20).setYValues(4, 5);
		json = draw(xy, false);
		assertEquals(20L, at(json, "series", 0, "data", 1, "x"));
		assertNull(at(json, "xAxis", 0, "categories"));

		final AbstractChartAdv bubble = chart();
		// For a bubble the value, y and z give x 1, y 2 and z 3 for its single point.
		final AbstractSeriesAdv s = series(new GeneralChartDataImpl(bubble, ChartType.BUBBLE), "B", 0, 1);
		s.setYValues(2);
		s.setZValues(3);
		json = draw(bubble, false);
		assertEquals(List.of(1L, 2L, 3L), List.of(at(json, "series", 0, "data", 0, "x"), at(json, "series", 0, "data", 0, "y"), at(json, "series", 0, "data", 0, "z")));
	}

	@Test
	void textAndEmptyValuesFollowToNumber() {
		final AbstractChartAdv c = chart();
		series(new LineChartDataImpl(c), "S", 0, "12", "", "abc", null);
		// toNumber parses 12 to a Double, turns blank text and null into the default 0, and gives
		// null for abc, which the expectation keeps in its position.
		assertEquals(Arrays.asList(12.0, 0L, null, 0L), ys(draw(c, false), 0));
	}

	@Test
	void valueAxisFormatsTickLabelsAndHides() {
		AbstractChartAdv c = chart();
		GeneralChartDataImpl data = new LineChartDataImpl(c);
		data.addAxis(axis(1, AxisType.CATEGORY, Position.BOTTOM, null, true), axis(2, AxisType.VALUE, Position.LEFT, "0%", true));
		series(data, "S", 0, 0.2, 0.5, 0.9);
		JSONObject json = draw(c, false);
		// By drawRange the scanned 0.2..0.9 starts from 0 because 0.2 is under five sixths of 0.9;
		// span 0.9 over five is 0.18, which rounds up on the 1-2-5 scale to step 0.2, so six ticks
		// from 0 to 1 cover 0.9, each labelled with the 0% format.
		assertEquals(0.2, at(json, "yAxis", 0, "tickInterval"));
		final String labels = (String) at(json, "yAxis", 0, "labels", "formatter");
		assertTrue(labels.contains("[\"0%\",\"20%\",\"40%\",\"60%\",\"80%\",\"100%\"]"), labels);
		// A visible axis leaves the key unset, since styleAxis writes visible only for a hidden
		// axis.
		assertNull(at(json, "yAxis", 0, "visible"));

		c = chart();
		data = new LineChartDataImpl(c);
		data.addAxis(axis(1, AxisType.CATEGORY, Position.BOTTOM, null, true), axis(2, AxisType.VALUE, Position.LEFT, null, false));
		series(data, "S", 0, 1, 2);
		assertEquals(false, at(draw(c, false), "yAxis", 0, "visible"));
	}

	@Test
	void dataLabels() {
		final AbstractChartAdv scatter = chart();
		final GeneralChartDataImpl xy = new GeneralChartDataImpl(scatter, ChartType.SCATTER);
		xy.addAxis(axis(1, AxisType.VALUE, Position.BOTTOM, null, true), axis(2, AxisType.VALUE, Position.LEFT, "0.0%", true));
		final AbstractSeriesAdv points = series(xy, "S", 0);
		points.setYValues(0.25, 0.5);
		points.setDataLabels(new DataLabelsInfo(false, false, true, false, null, null));
		// Data labels set on the series are left out when drawing without the label flag.
		assertNull(at(draw(scatter, false), "series", 0, "dataLabels"));
		final String formatter = (String) at(draw(scatter, true), "series", 0, "dataLabels", "formatter");
		// With the flag, the labels are formatted on the server with the y axis' 0.0% format and
		// served through a formatter script.
		assertTrue(formatter.contains("[\"25.0%\",\"50.0%\"]"), formatter);

		final AbstractChartAdv pie = chart();
		series(new GeneralChartDataImpl(pie, ChartType.PIE), "P", 0, 1, 3)
			.setDataLabels(new DataLabelsInfo(false, true, false, true, "0.0%", null));
		JSONObject json = draw(pie, true);
		// For the pie the labels show the point name and the percentage with one decimal, placed
		// at a distance of -30%.
		assertEquals("{point.name}, {point.percentage:.1f}%", at(json, "series", 0, "dataLabels", "format"));
		assertEquals("-30%", at(json, "series", 0, "dataLabels", "distance"));

		final AbstractChartAdv column = northSouth();
		((AbstractSeriesAdv) ((GeneralChartDataImpl) column.getData()).getSeries(0))
			.setDataLabels(new DataLabelsInfo(false, false, true, false, null, null));
		json = draw(column, true);
		assertEquals(true, at(json, "series", 0, "dataLabels", "enabled"));
		// A column series with labels is just enabled, with no format string.
		assertNull(at(json, "series", 0, "dataLabels", "format"));
	}
}

package io.ixdano.util;

import io.ixdano.ui.ZssCharts;
import io.keikai.model.SChart;
import io.keikai.model.SColor;
import io.keikai.model.SSheet;
import io.keikai.model.impl.AbstractBookAdv;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractChartAxisAdv;
import io.keikai.model.impl.AbstractChartAxisAdv.AxisType;
import io.keikai.model.impl.AbstractChartAxisAdv.Position;
import io.keikai.model.impl.AbstractSeriesAdv;
import io.keikai.model.impl.chart.GeneralChartDataImpl;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/** Builds spreadsheet charts for the tests and reads the drawn chart as JSON. */
final class Charting {
	private static final Pattern SCRIPT = Pattern.compile("';;;;;.*?;;;'");

	static AbstractChartAdv chart() {
		return new AbstractChartAdv(new SSheet(new AbstractBookAdv() {})) {};
	}
	static AbstractChartAxisAdv axis(long id, AxisType type, Position position, String format, boolean visible) {
		return new AbstractChartAxisAdv(id, type, position, format, visible) {};
	}
	static AbstractSeriesAdv series(GeneralChartDataImpl data, String name, int order, Object... values) {
		return new AbstractSeriesAdv(data, name, order, values) {};
	}
	static SColor color(String html) {
		return () -> html;
	}
	/** Creates and draws the chart as a chart widget does, and returns its JSON. */
	static JSONObject draw(SChart chartInfo, boolean dataLabels) {
		final ZssCharts chart = HighchartsHelper.createCharts(chartInfo);
		HighchartsHelper.drawCharts(chart, chartInfo, dataLabels);
		return json(chart);
	}
	/** The chart's JSON, with each script as a string. */
	static JSONObject json(ZssCharts chart) {
		final Matcher scripts = SCRIPT.matcher(chart.toJSONString());
		return (JSONObject) JSONValue.parse(scripts.replaceAll(s -> Matcher.quoteReplacement(JSONValue.toJSONString(s.group()))));
	}
	/** The value at the path of keys and list indexes. */
	static Object at(Object json, Object... path) {
		for (Object step : path) {
			if (json == null) return null;
			json = step instanceof Integer ? ((List<?>) json).get((Integer) step) : ((Map<?, ?>) json).get(step);
		}
		return json;
	}
}

package io.ixdano.util;

import io.ixdano.ui.ZssCharts;
import io.keikai.json.JSONArray;
import io.keikai.model.SChart;
import io.keikai.model.SChart.ChartGrouping;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.SChartAxis;
import io.keikai.model.chart.SGeneralChartData;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractChartAxisAdv;
import io.keikai.model.impl.AbstractChartAxisAdv.AxisType;
import io.keikai.model.impl.AbstractChartAxisAdv.Position;
import io.keikai.model.impl.sys.FormatEngineImpl;
import io.keikai.model.sys.format.FormatContext;
import io.keikai.model.sys.format.FormatEngine;
import io.keikai.model.util.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.chart.Axis;
import org.zkoss.chart.Point;
import org.zkoss.json.JavaScriptValue;

/**
 * Maps the axes of a spreadsheet chart onto the chart component's axes and sets their ranges,
 * ticks and labels.
 */
public class HighchartsAxisHelper {

	/** The category text, or the 1-based index where there is none. */
	public static String getCategory(SGeneralChartData data, int index) {
		final Object category = index < data.getNumOfCategory() ? data.getCategory(index) : null;
		return category == null ? String.valueOf(index + 1) : category.toString();
	}

	/** Collects the lowest and highest value of each value axis. */
	public static class AxisRanger {
		// axis id -> {lowest, highest}
		private final Map<Long, double[]> ranges = new HashMap<>();
		// axis, type and x of a stack -> {sum of negatives, sum of positives}
		private final Map<String, double[]> stacks = new HashMap<>();

		public void scan(long axisId, ChartType type, Number x, Number y, ChartGrouping grouping) {
			if (y == null) return;
			final double v = y.doubleValue();
			if (grouping == ChartGrouping.PERCENT_STACKED) {
				// a percent stack spans 0..100, or -100..100 with negatives
				include(axisId, 0);
				include(axisId, v < 0 ? -100 : 100);
			} else if (grouping == ChartGrouping.STACKED) {
				// a stack grows from 0, positives up and negatives down
				final double[] sums = stacks.computeIfAbsent(axisId + "/" + type + "/" + x, k -> new double[2]);
				final int side = v < 0 ? 0 : 1;
				sums[side] += v;
				include(axisId, 0);
				include(axisId, sums[side]);
			} else {
				include(axisId, v);
			}
		}
		private void include(long axisId, double v) {
			final double[] range = ranges.computeIfAbsent(axisId, k -> new double[] {v, v});
			range[0] = Math.min(range[0], v);
			range[1] = Math.max(range[1], v);
		}
	}

	/**
	 * Makes one chart axis of each spreadsheet axis and maps the axis id to its index among the
	 * x or the y axes.
	 */
	public static void prepareAxes(ZssCharts chart, AbstractChartAdv chartAdv, boolean containsBar,
			Map<Long, Integer> xAxisMap, Map<Long, Integer> yAxisMap) {
		if (containsBar) chart.setInverted(true);
		for (SChartAxis axis : getAxes(chartAdv)) {
			final AbstractChartAxisAdv axisAdv = (AbstractChartAxisAdv) axis;
			final boolean x = isXAxis(axisAdv, containsBar);
			final Map<Long, Integer> axisMap = x ? xAxisMap : yAxisMap;
			final int index = axisMap.size();
			axisMap.put(axis.getId(), index);
			styleAxis(x ? chart.getXAxis(index) : chart.getYAxis(index), axisAdv);
		}
	}

	/** Sets the range, ticks and labels of each mapped value axis from the scanned values. */
	public static void drawAxisLabelTick(ZssCharts chart, SChart chartInfo, Map<Long, Integer> xAxisMap,
			Map<Long, Integer> yAxisMap, AxisRanger ranger, boolean containsBar) {
		for (SChartAxis axis : chartInfo.getValueAxises()) {
			final boolean x = isXAxis((AbstractChartAxisAdv) axis, containsBar);
			final Integer index = (x ? xAxisMap : yAxisMap).get(axis.getId());
			final double[] range = ranger.ranges.get(axis.getId());
			if (index != null && range != null) {
				drawRange(x ? chart.getXAxis(index) : chart.getYAxis(index), axis.getFormat(), range);
			}
		}
	}

	/**
	 * Draws the axes of a chart with one chart data: the first axis along the categories drives
	 * the x axis, the first across them the y axis, ranged by the drawn series.
	 */
	public static void drawAxis(ZssCharts chart, SChart chartInfo) {
		final boolean inverted = chart.isInverted();
		final Map<Long, Integer> xAxisMap = new HashMap<>();
		final Map<Long, Integer> yAxisMap = new HashMap<>();
		for (SChartAxis axis : getAxes((AbstractChartAdv) chartInfo)) {
			final AbstractChartAxisAdv axisAdv = (AbstractChartAxisAdv) axis;
			final boolean x = isXAxis(axisAdv, inverted);
			final Map<Long, Integer> axisMap = x ? xAxisMap : yAxisMap;
			if (axisMap.isEmpty()) {
				axisMap.put(axis.getId(), 0);
				styleAxis(x ? chart.getXAxis() : chart.getYAxis(), axisAdv);
			}
		}
		final long yAxisId = yAxisMap.isEmpty() ? -1L : yAxisMap.keySet().iterator().next();
		final AxisRanger ranger = new AxisRanger();
		for (int i = 0; i < chart.getSeriesSize(); i++) {
			final List<Point> points = chart.getSeries(i).getData();
			for (int k = 0; points != null && k < points.size(); k++) {
				final Point p = points.get(k);
				ranger.scan(yAxisId, chartInfo.getType(), p.getX() == null ? Integer.valueOf(k) : p.getX(),
					p.getY(), chartInfo.getGrouping());
			}
		}
		drawAxisLabelTick(chart, chartInfo, xAxisMap, yAxisMap, ranger, inverted);
	}

	private static List<SChartAxis> getAxes(AbstractChartAdv chartAdv) {
		final List<SChartAxis> axes = new ArrayList<>(chartAdv.getCategoryAxises());
		axes.addAll(chartAdv.getDateAxises());
		axes.addAll(chartAdv.getValueAxises());
		return axes;
	}

	/**
	 * Category and date axes are x axes; a value axis is one where it lies along the categories:
	 * at the bottom or top, or at the left or right in a chart holding a bar.
	 */
	private static boolean isXAxis(AbstractChartAxisAdv axis, boolean containsBar) {
		if (axis.getAxisType() != AxisType.VALUE) return true;
		final boolean horizontal = axis.getPosition() == Position.BOTTOM || axis.getPosition() == Position.TOP;
		return horizontal != containsBar;
	}

	private static void styleAxis(Axis target, AbstractChartAxisAdv axis) {
		if (!axis.isVisible()) target.setVisible(false);
		if (axis.getPosition() == Position.TOP || axis.getPosition() == Position.RIGHT) target.setOpposite(true);
		// a category axis takes the points' names
		if (axis.getAxisType() != AxisType.VALUE) target.setType("category");
	}

	/**
	 * Sets min, max and about five ticks on a 1-2-5 step around the range; a format other than
	 * General labels the ticks, formatted here on the server.
	 */
	private static void drawRange(Axis target, String format, double[] scanned) {
		final double[] range = scanned.clone();
		// as in a spreadsheet, values of one sign start from 0 unless they lie within a sixth of the largest
		if (range[0] > 0 && range[0] < range[1] * 5 / 6) range[0] = 0;
		if (range[1] < 0 && range[1] > range[0] * 5 / 6) range[1] = 0;
		double span = range[1] - range[0];
		if (span == 0) span = range[0] == 0 ? 1 : Math.abs(range[0]);
		final int exponent = (int) Math.floor(Math.log10(span / 5));
		final double r = span / 5 / Math.pow(10, exponent) - 1e-9;
		final int mantissa = r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10;
		final double step = tick(1, mantissa, exponent);
		final long first = (long) Math.floor(range[0] / step + 1e-9);
		final long last = (long) Math.ceil(range[1] / step - 1e-9);
		target.setMin(tick(first, mantissa, exponent));
		target.setMax(tick(last, mantissa, exponent));
		target.setTickInterval(step);
		if (Strings.isBlank(format) || "General".equalsIgnoreCase(format)) return;
		final JSONArray<String> labels = new JSONArray<>();
		final FormatEngine formatEngine = new FormatEngineImpl();
		final FormatContext formatContext = new FormatContext();
		for (long k = first; k <= last; k++) {
			labels.add(formatEngine.format(format, tick(k, mantissa, exponent), formatContext, 0).getText());
		}
		// entry k labels the k-th tick from min
		target.getLabels().setFormatter(new JavaScriptValue("';;;;;return " + labels.toJSONString()
			+ "[Math.round(this.value / " + step + ") - " + first + "];;;'"));
	}

	/** The k-th tick, k * mantissa * 10^exponent, exact in decimal. */
	private static double tick(long k, int mantissa, int exponent) {
		return BigDecimal.valueOf(k * mantissa, -exponent).doubleValue();
	}
}

package io.ixdano.util;

import io.keikai.model.SChart;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.chart.SGeneralChartData;
import io.keikai.model.chart.SSeries;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractSeriesAdv;
import io.keikai.model.util.Strings;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.chart.model.ChartsModel;

/**
 * Builds the chart model of a chart with one general chart data. Series i of the model is
 * series i of the data.
 */
public class ChartsModelManager {
	public ChartsModel getChartsModel(SChart chartInfo) {
		if (!(chartInfo.getData() instanceof SGeneralChartData)) return null;
		final SGeneralChartData data = (SGeneralChartData) chartInfo.getData();
		final boolean onlyVisible = ((AbstractChartAdv) chartInfo).isPlotOnlyVisibleCells();
		final ChartType type = data.getType();
		if (type == ChartType.SCATTER || type == ChartType.BUBBLE) {
			final ChartsModel model = new ChartsModel(null);
			for (int i = 0; i < data.getNumOfSeries(); i++) {
				final AbstractSeriesAdv series = (AbstractSeriesAdv) data.getSeries(i);
				model.addSeries(toSeriesName(series.getName(), series.getOrder()));
				for (int k = 0; k < series.getNumOfYValue(); k++) {
					if (onlyVisible && series.isYValueFomulaHidden(k)) continue;
					// without x values a point stands at its index
					final Number x = series.getNumOfXValue() == 0 ? Integer.valueOf(k) : toNumber(series.getValue(k), 0);
					final Number y = toNumber(series.getYValue(k), 0);
					if (type == ChartType.BUBBLE) {
						model.addValue(x, y, toNumber(series.getZValue(k), 0));
					} else {
						model.addValue(x, y);
					}
				}
			}
			return model;
		}
		final boolean round = type == ChartType.PIE || type == ChartType.DOUGHNUT;
		if (!round && type != ChartType.AREA && type != ChartType.BAR && type != ChartType.COLUMN && type != ChartType.LINE) {
			return null;
		}
		// pie and doughnut draw their first series only
		final int numOfSeries = round ? Math.min(1, data.getNumOfSeries()) : data.getNumOfSeries();
		int num = data.getNumOfCategory();
		for (int i = 0; i < numOfSeries; i++) {
			num = Math.max(num, data.getSeries(i).getNumOfValue());
		}
		final List<Integer> shown = new ArrayList<>();
		final List<String> categories = new ArrayList<>();
		for (int k = 0; k < num; k++) {
			if (onlyVisible && data.isCategoryHidden(k)) continue;
			shown.add(k);
			categories.add(HighchartsAxisHelper.getCategory(data, k));
		}
		final ChartsModel model = new ChartsModel(categories);
		for (int i = 0; i < numOfSeries; i++) {
			final SSeries series = data.getSeries(i);
			model.addSeries(toSeriesName(series.getName(), series.getOrder()));
			for (int k : shown) {
				model.addValue(toNumber(series.getValue(k), 0));
			}
		}
		return model;
	}

	/** The name, or Series&lt;order+1&gt; where it is blank. */
	public static String toSeriesName(String name, int order) {
		return Strings.isBlank(name) ? "Series" + (order + 1) : name;
	}

	/**
	 * A number as it is, numeric text parsed, the default for null or blank text, else null.
	 */
	public static Number toNumber(Object value, Number defaultValue) {
		if (value instanceof Number) return (Number) value;
		if (value == null || value instanceof String && Strings.isBlank((String) value)) return defaultValue;
		if (value instanceof String) {
			try {
				return Double.valueOf(((String) value).trim());
			} catch (NumberFormatException e) {
				// not a number
			}
		}
		return null;
	}
}

// Stand-in for the spreadsheet's chart data of one chart type: its categories, series and axes.
package io.keikai.model.impl.chart;

import io.keikai.model.SChart;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.SChartAxis;
import io.keikai.model.chart.SGeneralChartData;
import io.keikai.model.chart.SSeries;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractChartAxisAdv;
import io.keikai.model.impl.AbstractChartAxisAdv.AxisType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class GeneralChartDataImpl implements SGeneralChartData {
	private final AbstractChartAdv chart;
	private final ChartType type;
	private final List<Object> categories = new ArrayList<>();
	private final List<SSeries> series = new ArrayList<>();
	private final List<SChartAxis> axes = new ArrayList<>();

	/** The data joins the chart as its next chart data. */
	public GeneralChartDataImpl(AbstractChartAdv chart, ChartType type) {
		this.chart = chart;
		this.type = type;
		chart.getChartData().add(this);
	}
	@Override
	public SChart getChart() {
		return chart;
	}
	@Override
	public ChartType getType() {
		return type;
	}
	public void setCategories(Object... categories) {
		this.categories.addAll(Arrays.asList(categories));
	}
	@Override
	public int getNumOfCategory() {
		return categories.size();
	}
	@Override
	public Object getCategory(int index) {
		return categories.get(index);
	}
	/** Category i and value i of every series lie on row i of the chart's sheet. */
	@Override
	public boolean isCategoryHidden(int index) {
		return chart.getSheet().getRow(index).isHidden();
	}
	public void addSeries(SSeries s) {
		series.add(s);
	}
	@Override
	public int getNumOfSeries() {
		return series.size();
	}
	@Override
	public SSeries getSeries(int index) {
		return series.get(index);
	}
	public void addAxis(SChartAxis... axes) {
		this.axes.addAll(Arrays.asList(axes));
	}
	public List<SChartAxis> getAxes() {
		return axes;
	}
	/** The first category or date axis. */
	public SChartAxis getCategoryAxis() {
		return axes.stream().filter(a -> ((AbstractChartAxisAdv) a).getAxisType() != AxisType.VALUE).findFirst().orElse(null);
	}
	public List<SChartAxis> getValueAxes() {
		return axes.stream().filter(a -> ((AbstractChartAxisAdv) a).getAxisType() == AxisType.VALUE).collect(Collectors.toList());
	}
}

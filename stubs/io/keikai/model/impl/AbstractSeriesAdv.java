// Stand-in for the spreadsheet's chart series: values, colours and data labels.
package io.keikai.model.impl;

import io.keikai.model.SColor;
import io.keikai.model.chart.SSeries;
import io.keikai.model.impl.chart.DataLabelsInfo;
import io.keikai.model.impl.chart.GeneralChartDataImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSeriesAdv implements SSeries {
	private final GeneralChartDataImpl data;
	private final String name;
	private final int order;
	private final List<Object> values;
	private List<Object> yValues = List.of();
	private List<Object> zValues = List.of();
	private final Map<Integer, SColor> dataPointColors = new HashMap<>();
	private SColor defaultColor;
	private DataLabelsInfo dataLabels;

	/** The series joins the data; values are its category values, or the x values of an x/y series. */
	protected AbstractSeriesAdv(GeneralChartDataImpl data, String name, int order, Object... values) {
		this.data = data;
		this.name = name;
		this.order = order;
		this.values = Arrays.asList(values);
		data.addSeries(this);
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public int getOrder() {
		return order;
	}
	@Override
	public Object getValue(int index) {
		return index < values.size() ? values.get(index) : null;
	}
	@Override
	public int getNumOfValue() {
		return values.size();
	}
	/** The x values are the values. */
	public int getNumOfXValue() {
		return getNumOfValue();
	}
	public void setYValues(Object... yValues) {
		this.yValues = Arrays.asList(yValues);
	}
	public Object getYValue(int index) {
		return yValues.get(index);
	}
	public int getNumOfYValue() {
		return yValues.size();
	}
	/** The bubble sizes. */
	public void setZValues(Object... zValues) {
		this.zValues = Arrays.asList(zValues);
	}
	public Object getZValue(int index) {
		return index < zValues.size() ? zValues.get(index) : null;
	}
	public boolean isXValueFomulaHidden(int index) {
		return data.isCategoryHidden(index);
	}
	public boolean isYValueFomulaHidden(int index) {
		return data.isCategoryHidden(index);
	}
	public Map<Integer, SColor> getDataPointColors() {
		return dataPointColors;
	}
	public SColor getDefaultColor() {
		return defaultColor;
	}
	public void setDefaultColor(SColor defaultColor) {
		this.defaultColor = defaultColor;
	}
	/** Labels are shown where they are declared. */
	public boolean isDataLabelsVisible() {
		return dataLabels != null;
	}
	public DataLabelsInfo getDataLabels() {
		return dataLabels;
	}
	public void setDataLabels(DataLabelsInfo dataLabels) {
		this.dataLabels = dataLabels;
	}
}

// Stand-in for the chart library's data model: named series of category values, or of x/y(/z) points.
package org.zkoss.chart.model;

import java.util.ArrayList;
import java.util.List;

public class ChartsModel {
	private final List<String> categories;
	private final List<String> names = new ArrayList<>();
	private final List<List<Number[]>> values = new ArrayList<>();

	/** A category model, or an x/y(/z) model where categories is null. */
	public ChartsModel(List<String> categories) {
		this.categories = categories;
	}
	public void addSeries(String name) {
		names.add(name);
		values.add(new ArrayList<>());
	}
	/** Adds a point to the last series: the value of the next category, or x, y and size. */
	public void addValue(Number... value) {
		values.get(values.size() - 1).add(value);
	}
	public List<String> getCategories() {
		return categories;
	}
	public List<String> getNames() {
		return names;
	}
	public List<List<Number[]>> getValues() {
		return values;
	}
}

// Stand-in for the chart library's axis options, shared by x and y axes.
package org.zkoss.chart;

import java.util.Arrays;

import org.zkoss.chart.plotOptions.DataLabels;

public class Axis extends Options {
	public void setType(String type) {
		set("type", type);
	}
	public void setCategories(String[] categories) {
		set("categories", Arrays.asList(categories));
	}
	public void setReversed(boolean reversed) {
		set("reversed", reversed);
	}
	public void setOpposite(boolean opposite) {
		set("opposite", opposite);
	}
	public void setVisible(boolean visible) {
		set("visible", visible);
	}
	public void setMin(Number min) {
		set("min", min);
	}
	public void setMax(Number max) {
		set("max", max);
	}
	public void setTickInterval(Number tickInterval) {
		set("tickInterval", tickInterval);
	}
	public Title getTitle() {
		return child("title", Title::new);
	}
	public DataLabels getLabels() {
		return child("labels", DataLabels::new);
	}
}

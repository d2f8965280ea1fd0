// Stand-in for the chart library's options of a series type, or of every series.
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Marker;
import org.zkoss.chart.Options;
import org.zkoss.chart.States;

/**
 * Setters just store values; each getter creates its nested options once, then returns them.
 */
public class SeriesPlotOptions extends Options {
	public void setAnimation(boolean animation) {
		set("animation", animation);
	}
	public void setLineWidth(int lineWidth) {
		set("lineWidth", lineWidth);
	}
	public void setShadow(boolean shadow) {
		set("shadow", shadow);
	}
	public void setPointStart(int pointStart) {
		set("pointStart", pointStart);
	}
	public void setColor(String color) {
		set("color", color);
	}
	public void setStacking(String stacking) {
		set("stacking", stacking);
	}
	public void setShowInLegend(boolean showInLegend) {
		set("showInLegend", showInLegend);
	}
	public States getStates() {
		return child("states", States::new);
	}
	public Marker getMarker() {
		return child("marker", Marker::new);
	}
	public DataLabels getDataLabels() {
		return child("dataLabels", DataLabels::new);
	}
}

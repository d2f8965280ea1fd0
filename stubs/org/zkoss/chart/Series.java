// Stand-in for the chart library's series: its options and its points.
package org.zkoss.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zkoss.chart.plotOptions.SeriesPlotOptions;

public class Series extends SeriesPlotOptions {
	public void setName(String name) {
		set("name", name);
	}
	public void setType(String type) {
		set("type", type);
	}
	public void setXAxis(int xAxis) {
		set("xAxis", xAxis);
	}
	public void setYAxis(int yAxis) {
		set("yAxis", yAxis);
	}
	public void setZIndex(int zIndex) {
		set("zIndex", zIndex);
	}
	/** A series carries its own plot options. */
	public SeriesPlotOptions getPlotOptions() {
		return this;
	}
	public void setData(Point[] points) {
		set("data", new ArrayList<>(Arrays.asList(points)));
	}
	@SuppressWarnings("unchecked")
	public List<Point> getData() {
		return (List<Point>) get("data");
	}
	public Point getPoint(int index) {
		return getData().get(index);
	}
}

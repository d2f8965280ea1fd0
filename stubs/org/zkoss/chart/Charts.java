// Stand-in for the chart component: keeps the chart's options and renders them as the page receives them.
package org.zkoss.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.zkoss.chart.model.ChartsModel;
import org.zkoss.chart.options3D.Options3D;
import org.zkoss.chart.plotOptions.PlotOptions;

public class Charts extends Options {
	private final List<Series> series = new ArrayList<>();
	private final List<XAxis> xAxes = new ArrayList<>();
	protected final List<YAxis> yAxes = new ArrayList<>();
	private Object parent;
	private boolean visible = true;
	private String style;

	public Charts() {
		set("series", series);
		set("xAxis", xAxes);
		set("yAxis", yAxes);
	}
	/** The chart's own options ("chart" in the rendered options). */
	private Options chart() {
		return child("chart", Options::new);
	}
	public void setType(String type) {
		chart().set("type", type);
	}
	public void setAnimation(boolean animation) {
		chart().set("animation", animation);
	}
	public void setBorderWidth(int borderWidth) {
		chart().set("borderWidth", borderWidth);
	}
	public void setBorderColor(String borderColor) {
		chart().set("borderColor", borderColor);
	}
	public void setBackgroundColor(String backgroundColor) {
		chart().set("backgroundColor", backgroundColor);
	}
	public void setMargin(Integer[] margin) {
		chart().set("margin", Arrays.asList(margin));
	}
	public void setShowAxes(boolean showAxes) {
		chart().set("showAxes", showAxes);
	}
	public void setInverted(boolean inverted) {
		chart().set("inverted", inverted);
	}
	/** Bar charts are always drawn inverted. */
	public boolean isInverted() {
		return Boolean.TRUE.equals(chart().get("inverted")) || "bar".equals(chart().get("type"));
	}
	public Options3D getOptions3D() {
		return chart().child("options3d", Options3D::new);
	}
	public void setOptions3D(Options3D options3D) {
		chart().set("options3d", options3D);
	}
	public void setColors(List<Color> colors) {
		set("colors", colors);
	}
	public void setTitle(Title title) {
		set("title", title);
	}
	public void setTitle(String text) {
		final Title title = new Title();
		title.setText(text);
		setTitle(title);
	}
	public Legend getLegend() {
		return child("legend", Legend::new);
	}
	public void setLegend(Legend legend) {
		set("legend", legend);
	}
	public Tooltip getTooltip() {
		return child("tooltip", Tooltip::new);
	}
	public Options getCredits() {
		return child("credits", Options::new);
	}
	public Options getExporting() {
		return child("exporting", Options::new);
	}
	public Navigation getNavigation() {
		return child("navigation", Navigation::new);
	}
	public PlotOptions getPlotOptions() {
		return child("plotOptions", PlotOptions::new);
	}
	public int getSeriesSize() {
		return series.size();
	}
	public Series getSeries(int index) {
		return item(series, index, Series::new);
	}
	public void addSeries(Series s) {
		((Options) s).owner = series;
		series.add(s);
	}
	public int getXAxisSize() {
		return xAxes.size();
	}
	public XAxis getXAxis() {
		return getXAxis(0);
	}
	public XAxis getXAxis(int index) {
		return item(xAxes, index, XAxis::new);
	}
	public YAxis getYAxis() {
		return getYAxis(0);
	}
	public YAxis getYAxis(int index) {
		return item(yAxes, index, YAxis::new);
	}
	/** The item at the index, created with those before it where missing. */
	private static <T extends Options> T item(List<T> list, int index, Supplier<T> create) {
		while (list.size() <= index) {
			final T t = create.get();
			t.owner = list;
			list.add(t);
		}
		return list.get(index);
	}
	/** Replaces the series with those of the model; a category model also sets the x axis categories. */
	public void setModel(ChartsModel model) {
		series.clear();
		final List<String> categories = model.getCategories();
		for (int i = 0; i < model.getNames().size(); i++) {
			final List<Point> points = new ArrayList<>();
			for (Number[] v : model.getValues().get(i)) {
				final Point point;
				if (categories != null) {
					point = new Point(categories.get(points.size()), v[0]);
				} else {
					point = new Point(v[1]);
					point.setX(v[0]);
					if (v.length > 2) point.setZ(v[2]);
				}
				points.add(point);
			}
			final Series s = getSeries(i);
			s.setName(model.getNames().get(i));
			s.setData(points.toArray(new Point[0]));
		}
		if (categories != null) getXAxis().setCategories(categories.toArray(new String[0]));
	}
	public Object getParent() {
		return parent;
	}
	/**
	 * This stub only stores the parent, unlike a ZK component, whose setParent also attaches the
	 * component to the parent's children.
	 */
	public void setParent(Object parent) {
		this.parent = parent;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	/**
	 * The style is only stored here and is never read or rendered, unlike a ZK component, which
	 * applies it as the CSS style of its element.
	 */
	public void setStyle(String style) {
		this.style = style;
	}

	public static class Navigation extends Options {
		public Options getButtonOptions() {
			return child("buttonOptions", Options::new);
		}
	}
}

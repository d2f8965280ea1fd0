// Stand-in for the spreadsheet's chart axis: its kind, place, format and visibility.
package io.keikai.model.impl;

import io.keikai.model.SChartAxis;

public abstract class AbstractChartAxisAdv implements SChartAxis {
	public enum Position { BOTTOM, LEFT, RIGHT, TOP }
	public enum AxisType { CATEGORY, DATE, VALUE }

	private final long id;
	private final AxisType axisType;
	private final Position position;
	private final String format;
	private final boolean visible;

	protected AbstractChartAxisAdv(long id, AxisType axisType, Position position, String format, boolean visible) {
		this.id = id;
		this.axisType = axisType;
		this.position = position;
		this.format = format;
		this.visible = visible;
	}
	@Override
	public long getId() {
		return id;
	}
	@Override
	public String getFormat() {
		return format;
	}
	public AxisType getAxisType() {
		return axisType;
	}
	public Position getPosition() {
		return position;
	}
	public boolean isVisible() {
		return visible;
	}
}

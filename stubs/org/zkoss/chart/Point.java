// Stand-in for the chart library's data point.
package org.zkoss.chart;

public class Point extends Options {
	public Point(Number y) {
		set("y", y);
	}
	/** The value first, then the x value (the category index), as the helper builds points. */
	public Point(Number y, Number x) {
		this(y);
		setX(x);
	}
	public Point(String name, Number y) {
		this(y);
		setName(name);
	}
	public Number getX() {
		return (Number) get("x");
	}
	public void setX(Number x) {
		set("x", x);
	}
	public Number getY() {
		return (Number) get("y");
	}
	/** The bubble size. */
	public void setZ(Number z) {
		set("z", z);
	}
	public void setName(String name) {
		set("name", name);
	}
	public void setColor(String color) {
		set("color", color);
	}
	public Marker getMarker() {
		return child("marker", Marker::new);
	}
}

// Stand-in for the spreadsheet's chart axis.
package io.keikai.model;

public interface SChartAxis {
	long getId();
	/** The number format of the axis labels, blank or General for none. */
	String getFormat();
}

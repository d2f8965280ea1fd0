// Stand-in for the spreadsheet's chart series.
package io.keikai.model.chart;

public interface SSeries {
	String getName();
	/** The series' place among all series of its chart. */
	int getOrder();
	/** The value at the index: a category value, or the x value of an x/y series. */
	Object getValue(int index);
	int getNumOfValue();
}

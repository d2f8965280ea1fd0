// Stand-in for the chart library's y axis.
package org.zkoss.chart;

public class YAxis extends Axis {
	public void setReversedStacks(boolean reversedStacks) {
		set("reversedStacks", reversedStacks);
	}
}

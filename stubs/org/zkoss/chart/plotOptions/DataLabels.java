// Stand-in for the chart library's label options, taken by data labels and axis labels.
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.Options;
import org.zkoss.json.JavaScriptValue;

public class DataLabels extends Options {
	public void setAllowOverlap(boolean allowOverlap) {
		set("allowOverlap", allowOverlap);
	}
	public void setFormat(String format) {
		set("format", format);
	}
	public void setFormatter(JavaScriptValue formatter) {
		set("formatter", formatter);
	}
	public void setDistance(String distance) {
		set("distance", distance);
	}
}

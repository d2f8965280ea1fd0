// Stand-in for the chart library's x axis.
package org.zkoss.chart;

public class XAxis extends Axis {
}

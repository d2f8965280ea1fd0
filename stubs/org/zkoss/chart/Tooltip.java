// Stand-in for the chart library's tooltip options.
package org.zkoss.chart;

public class Tooltip extends Options {
}

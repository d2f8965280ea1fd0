package io.ixdano.util;

import io.ixdano.ui.ZssCharts;
import io.keikai.model.SChart;

/**
 * Changes a chart after {@link HighchartsHelper} has drawn it. Name the class in the library
 * property {@code io.keikai.chart.customizer.class} (it needs a public no-argument constructor),
 * or set an instance as the spreadsheet attribute of that name.
 */
public interface ChartsCustomizer {
	void customize(ZssCharts chart, SChart chartInfo);
}

// Stand-in for the chart library's 3D options.
package org.zkoss.chart.options3D;

import org.zkoss.chart.Options;

/**
 * Each setter just stores its value.
 */
public class Options3D extends Options {
	public void setAlpha(int alpha) {
		set("alpha", alpha);
	}
	public void setBeta(int beta) {
		set("beta", beta);
	}
	public void setDepth(int depth) {
		set("depth", depth);
	}
	public void setViewDistance(int viewDistance) {
		set("viewDistance", viewDistance);
	}
}

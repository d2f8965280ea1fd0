// Stand-in for the spreadsheet's data label settings of a series.
package io.keikai.model.impl.chart;

public class DataLabelsInfo {
	private final boolean showSeriesName;
	private final boolean showCategoryName;
	private final boolean showValue;
	private final boolean showPercent;
	private final String numberFormat;
	private final String position;

	public DataLabelsInfo(boolean showSeriesName, boolean showCategoryName, boolean showValue,
			boolean showPercent, String numberFormat, String position) {
		this.showSeriesName = showSeriesName;
		this.showCategoryName = showCategoryName;
		this.showValue = showValue;
		this.showPercent = showPercent;
		this.numberFormat = numberFormat;
		this.position = position;
	}
	public boolean isShowSeriesName() {
		return showSeriesName;
	}
	public boolean isShowCategoryName() {
		return showCategoryName;
	}
	public boolean isShowValue() {
		return showValue;
	}
	public boolean isShowPercent() {
		return showPercent;
	}
	public String getNumberFormat() {
		return numberFormat;
	}
	/** Such as outEnd or ctr; null for the default. */
	public String getPosition() {
		return position;
	}
}

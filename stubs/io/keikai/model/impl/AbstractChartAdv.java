// Stand-in for the spreadsheet's chart: its chart data, title, legend, colours, area style and sparkline settings.
package io.keikai.model.impl;

import io.keikai.model.SChart;
import io.keikai.model.SChartAxis;
import io.keikai.model.SColor;
import io.keikai.model.SSheet;
import io.keikai.model.chart.SChartData;
import io.keikai.model.chart.SGeneralChartData;
import io.keikai.model.impl.AbstractChartAxisAdv.AxisType;
import io.keikai.model.impl.chart.GeneralChartDataImpl;
import io.keikai.model.impl.chart.GroupingChartDataImpl;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class AbstractChartAdv implements SChart {
	/** The points of a sparkline that can be shown in a colour of their own. */
	public enum SparklinePoint { HIGH, LOW, FIRST, LAST, NEGATIVE, MARKER }

	private final SSheet sheet;
	private final List<SChartData> chartData = new ArrayList<>();
	private Anchor anchor;
	private String title;
	private boolean showTitle = true;
	private Boolean autoTitleDeleted;
	private ChartLegendPosition legendPosition;
	private List<SColor> seriesColors = List.of();
	private boolean plotOnlyVisibleCells = true;
	private boolean threeD;
	private SColor chartAreaFill;
	private SColor chartAreaLineColor;
	private boolean chartAreaNoLine;
	private boolean sparkline;
	private boolean winloseSpark;
	private SColor sparklineSeriesColor;
	private final Map<SparklinePoint, SColor> sparklineColors = new EnumMap<>(SparklinePoint.class);
	private final Set<SparklinePoint> sparklineShown = EnumSet.noneOf(SparklinePoint.class);

	protected AbstractChartAdv(SSheet sheet) {
		this.sheet = sheet;
	}
	@Override
	public SSheet getSheet() {
		return sheet;
	}
	public List<SChartData> getChartData() {
		return chartData;
	}
	/** The first chart data. */
	@Override
	public SChartData getData() {
		return chartData.isEmpty() ? null : chartData.get(0);
	}
	/** The type of the first chart data. */
	@Override
	public ChartType getType() {
		return getData() instanceof SGeneralChartData ? ((SGeneralChartData) getData()).getType() : null;
	}
	/** The grouping of the first chart data. */
	@Override
	public ChartGrouping getGrouping() {
		return getData() instanceof GroupingChartDataImpl ? ((GroupingChartDataImpl) getData()).getGrouping() : null;
	}
	/** The axes of the chart data, each once. */
	private List<SChartAxis> getAxises(AxisType type) {
		return chartData.stream().flatMap(d -> ((GeneralChartDataImpl) d).getAxes().stream()).distinct()
			.filter(a -> ((AbstractChartAxisAdv) a).getAxisType() == type).collect(Collectors.toList());
	}
	public List<SChartAxis> getCategoryAxises() {
		return getAxises(AxisType.CATEGORY);
	}
	public List<SChartAxis> getDateAxises() {
		return getAxises(AxisType.DATE);
	}
	@Override
	public List<SChartAxis> getValueAxises() {
		return getAxises(AxisType.VALUE);
	}
	@Override
	public Anchor getAnchor() {
		return anchor;
	}
	public void setAnchor(Anchor anchor) {
		this.anchor = anchor;
	}
	@Override
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean isShowTitle() {
		return showTitle;
	}
	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}
	public Boolean isAutoTitleDeleted() {
		return autoTitleDeleted;
	}
	public void setAutoTitleDeleted(Boolean autoTitleDeleted) {
		this.autoTitleDeleted = autoTitleDeleted;
	}
	@Override
	public ChartLegendPosition getLegendPosition() {
		return legendPosition;
	}
	public void setLegendPosition(ChartLegendPosition legendPosition) {
		this.legendPosition = legendPosition;
	}
	public List<SColor> getSeriesColors() {
		return seriesColors;
	}
	public void setSeriesColors(List<SColor> seriesColors) {
		this.seriesColors = seriesColors;
	}
	public boolean isPlotOnlyVisibleCells() {
		return plotOnlyVisibleCells;
	}
	public void setPlotOnlyVisibleCells(boolean plotOnlyVisibleCells) {
		this.plotOnlyVisibleCells = plotOnlyVisibleCells;
	}
	@Override
	public boolean isThreeD() {
		return threeD;
	}
	public void setThreeD(boolean threeD) {
		this.threeD = threeD;
	}
	@Override
	public SColor getChartAreaFill() {
		return chartAreaFill;
	}
	@Override
	public SColor getChartAreaLineColor() {
		return chartAreaLineColor;
	}
	@Override
	public boolean isChartAreaNoLine() {
		return chartAreaNoLine;
	}
	public void setChartArea(SColor fill, SColor lineColor, boolean noLine) {
		chartAreaFill = fill;
		chartAreaLineColor = lineColor;
		chartAreaNoLine = noLine;
	}
	@Override
	public boolean isSparkline() {
		return sparkline;
	}
	/** Makes the chart a sparkline of its first series, in the series colour. */
	public void setSparkline(boolean winlose, SColor seriesColor) {
		sparkline = true;
		winloseSpark = winlose;
		sparklineSeriesColor = seriesColor;
	}
	@Override
	public boolean isWinloseSpark() {
		return winloseSpark;
	}
	public SColor getSparklineSeriesColor() {
		return sparklineSeriesColor;
	}
	/** The colour of a sparkline point, and whether it is shown in it. */
	public void setSparklinePoint(SparklinePoint point, SColor color, boolean shown) {
		sparklineColors.put(point, color);
		if (shown) {
			sparklineShown.add(point);
		} else {
			sparklineShown.remove(point);
		}
	}
	public boolean isSparklineMarkerVisible() {
		return sparklineShown.contains(SparklinePoint.MARKER);
	}
	public SColor getSparklineMarkerColor() {
		return sparklineColors.get(SparklinePoint.MARKER);
	}
	public boolean isSparklineHighPointVisible() {
		return sparklineShown.contains(SparklinePoint.HIGH);
	}
	public SColor getSparklineHighPointColor() {
		return sparklineColors.get(SparklinePoint.HIGH);
	}
	public boolean isSparklineLowPointVisible() {
		return sparklineShown.contains(SparklinePoint.LOW);
	}
	public SColor getSparklineLowPointColor() {
		return sparklineColors.get(SparklinePoint.LOW);
	}
	public boolean isSparklineFirstPointVisible() {
		return sparklineShown.contains(SparklinePoint.FIRST);
	}
	public SColor getSparklineFirstPointColor() {
		return sparklineColors.get(SparklinePoint.FIRST);
	}
	public boolean isSparklineLastPointVisible() {
		return sparklineShown.contains(SparklinePoint.LAST);
	}
	public SColor getSparklineLastPointColor() {
		return sparklineColors.get(SparklinePoint.LAST);
	}
	public boolean isSparklineNegativePointVisible() {
		return sparklineShown.contains(SparklinePoint.NEGATIVE);
	}
	public SColor getSparklineNegativePointColor() {
		return sparklineColors.get(SparklinePoint.NEGATIVE);
	}
}

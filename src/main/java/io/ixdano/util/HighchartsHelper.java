/*
 * Draws spreadsheet chart models (SChart) onto ZssCharts Highcharts components. createCharts makes
 * a component and applies the chart-type options through TypeMapper. drawCharts then fills it in
 * one of three ways: sparklines are drawn point by point, charts with several chart data are built
 * series by series as combo charts, and other charts take a ChartsModel from the shared
 * ChartsModelManager and are styled in drawChartInner. After that, drawCharts applies the
 * chart-area fill and border (not for sparklines) and runs any configured ChartsCustomizer. The
 * static helpers below turn model types, axes, legend positions and data label settings into
 * Highcharts options.
 */
package io.ixdano.util;

import io.keikai.json.JSONArray;
import io.keikai.model.SChart;
import io.keikai.model.SChart.ChartGrouping;
import io.keikai.model.SChart.ChartLegendPosition;
import io.keikai.model.SChart.ChartType;
import io.keikai.model.SChartAxis;
import io.keikai.model.SColor;
import io.keikai.model.chart.SChartData;
import io.keikai.model.chart.SGeneralChartData;
import io.keikai.model.chart.SSeries;
import io.keikai.model.impl.AbstractBookAdv;
import io.keikai.model.impl.AbstractChartAdv;
import io.keikai.model.impl.AbstractChartAxisAdv;
import io.keikai.model.impl.AbstractSeriesAdv;
import io.keikai.model.impl.chart.AreaChartDataImpl;
import io.keikai.model.impl.chart.BarChartDataImpl;
import io.keikai.model.impl.chart.DataLabelsInfo;
import io.keikai.model.impl.chart.GeneralChartDataImpl;
import io.keikai.model.impl.chart.GroupingChartDataImpl;
import io.keikai.model.impl.chart.LineChartDataImpl;
import io.keikai.model.impl.sys.FormatEngineImpl;
import io.keikai.model.sys.format.FormatContext;
import io.keikai.model.sys.format.FormatEngine;
import io.keikai.model.util.Strings;
import io.ixdano.ui.ZssCharts;
import io.ixdano.ui.widget.WidgetCtrl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.zkoss.chart.Color;
import org.zkoss.chart.Legend;
import org.zkoss.chart.Marker;
import org.zkoss.chart.Point;
import org.zkoss.chart.Series;
import org.zkoss.chart.Title;
import org.zkoss.chart.XAxis;
import org.zkoss.chart.YAxis;
import org.zkoss.chart.model.ChartsModel;
import org.zkoss.chart.options3D.Options3D;
import org.zkoss.chart.plotOptions.ColumnPlotOptions;
import org.zkoss.chart.plotOptions.DataLabels;
import org.zkoss.chart.plotOptions.PiePlotOptions;
import org.zkoss.chart.plotOptions.PlotOptions;
import org.zkoss.chart.plotOptions.SeriesPlotOptions;
import org.zkoss.json.JavaScriptValue;
import org.zkoss.lang.Library;

public class HighchartsHelper {
	private static final Logger logger = LoggerFactory.getLogger(HighchartsHelper.class);
	/**
	 * Highcharts takes pie sizes and label distances as percentages; a negative distance puts the
	 * label inside the slice instead of outside it.
	 */
	private static final String DOUGHNUT_INNER_SIZE = "50%";
	private static final String DOUGHNUT_LABEL_DISTANCE = "-25%";
	private static final String PIE_LABEL_DISTANCE = "-30%";
	private static final String PIE_CENTER_LABEL_DISTANCE = "-50%";
	private static final String LABEL_SEPARATOR = ", ";

	/**
	 * One instance for the whole class, shared by every drawCharts call. It supplies the models
	 * for charts that are not sparklines or combos.
	 */
	private static final ChartsModelManager chartsModelManager = new ChartsModelManager();

	/**
	 * Sets only the chart type and its type-level plot options from the chart's single data.
	 * Series are filled in later by drawCharts. Animation and the navigation buttons are turned
	 * off.
	 */
	public static ZssCharts createCharts(SChart chartInfo) {
		ZssCharts chart = new ZssCharts();
		getMapper(chartInfo).doSetting(chart, chartInfo.getData()); //generate chart info
		chart.setAnimation(false);
		chart.getNavigation().getButtonOptions().setEnabled(false);
		return chart;
	}
	/**
	 * The lookup matches the ChartType name to a TypeMapper constant. A type with no matching
	 * constant (STOCK, for example) or a null type falls back to OTHER, which sets an empty type
	 * string and no options.
	 */
	private static TypeMapper getMapper(ChartType type) {
		try {
			return TypeMapper.valueOf(type.toString());
		} catch (IllegalArgumentException | NullPointerException e) {
			return TypeMapper.OTHER;
		}
	}
	private static TypeMapper getMapper(SChart chartInfo) {
		return getMapper(chartInfo.getType());
	}

	/**
	 * Default colors for a chart without user-defined series colors.
	 * PIE / DOUGHNUT get the whole palette (one color per slice); other
	 * chart types get one color per series, the series' own default color
	 * if it has one, otherwise the palette entry for its index. The palette
	 * is the workbook's default chart series colors if present, otherwise a
	 * built-in one.
	 * Returns {@code null} for non-general chart data or a chart without series.
	 */
	static List<Color> importedSeriesPalette(SChart chartInfo) {
		// A null result tells drawCharts to leave the chart's existing colors alone.
		if (!(chartInfo.getData() instanceof SGeneralChartData)) return null;
		SGeneralChartData gcd = (SGeneralChartData) chartInfo.getData();
		final String[] fallback =
			{"#4472c4", "#ed7d31", "#a5a5a5", "#ffc000", "#5b9bd5", "#70ad47"};
		List<SColor> bookDefaults = ((AbstractBookAdv) chartInfo.getSheet().getBook())
			.getDefaultChartSeriesColors();
		// The workbook palette replaces the built-in six colors completely; the two are never
		// mixed.
		final String[] palette = (bookDefaults == null || bookDefaults.isEmpty())
			? fallback
			: bookDefaults.stream().map(SColor::getHtmlColor).toArray(String[]::new);
		ChartType type = chartInfo.getType();
		if (type == ChartType.PIE || type == ChartType.DOUGHNUT) {
			// Pie colors map to slices, not series: return the full palette
			List<Color> slicePalette = new ArrayList<>();
			for (String hex : palette) slicePalette.add(new Color(hex));
			return slicePalette;
		}
		int n = gcd.getNumOfSeries();
		List<Color> seriesPalette = new ArrayList<>();
		// Palette entries cycle by series index. For example, with the six fallback colors and
		// eight series, series 6 gets palette[0] and series 7 gets palette[1], unless a series has
		// its own default color.
		for (int i = 0; i < n; i++) {
			SColor dc = ((AbstractSeriesAdv) gcd.getSeries(i)).getDefaultColor();
			seriesPalette.add(new Color(
				dc != null ? dc.getHtmlColor() : palette[i % palette.length]));
		}
		// A non-pie chart with zero series gives null, not an empty list.
		return seriesPalette.isEmpty() ? null : seriesPalette;
	}

	/**
	 * Same as the three-argument overload with data labels turned off.
	 */
	public static void drawCharts(ZssCharts chart, SChart chartInfo) {
		drawCharts(chart, chartInfo, false);
	}
	/**
	 * The sparkline path never reads the series colors and skips the chart-area style. The combo
	 * path sets its colors per series inside drawComboChart.
	 */
	public static void drawCharts(ZssCharts chart, SChart chartInfo, boolean dataLabelsEnabled) {
		AbstractChartAdv chartAdv =(AbstractChartAdv)chartInfo;
		if (chartInfo.isSparkline()) {
			drawSparklineChart(chart, chartInfo);
		} else {
			if (chartAdv.getChartData().size() > 1) {
				drawComboChart(chart, chartInfo, dataLabelsEnabled);
			} else {
				// If the model is null, the series colors are still applied but the title, legend
				// and series styling are not.
				ChartsModel model = chartsModelManager.getChartsModel(chartInfo);
				//set user defined series colors
				List<SColor> seriesColors = chartAdv.getSeriesColors();
				// User-defined series colors take precedence over the imported palette. The
				// palette is used only when that list is empty.
				if (!seriesColors.isEmpty()) {
					chart.setColors(seriesColors.stream().map(c -> new Color(c.getHtmlColor())).collect(Collectors.toList()));
				} else {
					// no user-defined series colors: use the default palette
					List<Color> palette = importedSeriesPalette(chartInfo);
					if (palette != null) chart.setColors(palette);
				}
				if (model!=null) {
					drawChartInner(chart, model, chartInfo, dataLabelsEnabled);
				}
			}
		}
		//draw chart area format
		if (!chartInfo.isSparkline()) {
			applyChartAreaStyle(chart, chartInfo);
		}
		
		// Customize the chart via a class named in the library property.
		final String customizerClz = Library.getProperty("io.keikai.chart.customizer.class");
		if (customizerClz != null){
			try{
				Class<?> cls = Class.forName(customizerClz);
				ChartsCustomizer chartsCustomizer = (ChartsCustomizer)cls.getDeclaredConstructor().newInstance();
				if(chartsCustomizer!=null){
					chartsCustomizer.customize(chart, chartInfo);
				}
			} catch(Exception e){
				logger.error(e.getMessage(), e);
			}

		}
		// Allow registering a customizer instance via a spreadsheet attribute.
		final WidgetCtrl parent = (WidgetCtrl)chart.getParent();
		if (parent != null) {
			final ChartsCustomizer chartsCustomizer = (ChartsCustomizer)parent.getSpreadsheet().getAttribute("io.keikai.chart.customizer.class");
			if(chartsCustomizer!=null){
				chartsCustomizer.customize(chart, chartInfo);
			}
		}
	}

	/**
	 * The model is set before the per-series loop because that loop reads the series the model
	 * created. Chart series i is styled with model series i, so the two lists are matched by
	 * position.
	 */
	private static void drawChartInner(ZssCharts chart, ChartsModel model, SChart chartInfo, boolean dataLabelsEnabled) {
		setChartTitle(chart, chartInfo);
		chart.setLegend(getLegend(chartInfo));
		chart.setModel(model);
		
		final int seriesSize = chart.getSeriesSize();
		// scatter / bubble: first value-axis number format, used for data labels
		String inlineYFormat = null;
		// Only the first value axis with a format that is not blank and not "General" is used.
		// That format then applies to the data labels of every series.
		if ((chartInfo.getType() == ChartType.SCATTER || chartInfo.getType() == ChartType.BUBBLE)) {
			List<SChartAxis> vAxes = chartInfo.getValueAxises();
			if (vAxes != null) {
				for (SChartAxis va : vAxes) {
					if (va != null && !Strings.isBlank(va.getFormat()) && !"General".equalsIgnoreCase(va.getFormat())) {
						inlineYFormat = va.getFormat();
						break;
					}
				}
			}
		}
		//apply series style to each series
		for(int i=0;i<seriesSize;i++){
			Series series = chart.getSeries(i);
			final List<?> points = series.getData();
			final int pointsSize = points==null?0:points.size();
			AbstractSeriesAdv seriesInfo = (AbstractSeriesAdv)((SGeneralChartData)chartInfo.getData()).getSeries(i);
			Map<Integer, SColor> dpColor = seriesInfo.getDataPointColors();

			// only override the model's series color when the series has its own color
			SColor defaultColor = seriesInfo.getDefaultColor();
			// With no series default color, the color chosen by drawCharts or the model stays in
			// place.
			if(defaultColor!=null){
				series.setColor(defaultColor.getHtmlColor());
			}
			//apply point color
			for(int j=0;j<pointsSize;j++){
				// Data point colors are keyed by the point's index within the series.
				SColor color = dpColor.get(j);
				if(color!=null){
					series.getPoint(j).setColor(color.getHtmlColor());
				}
			}
			//show data label
			if(dataLabelsEnabled) {
				if(seriesInfo.isDataLabelsVisible()) {
					series.getDataLabels().setEnabled(true);
					series.getDataLabels().setAllowOverlap(true);
					//apply number format
					if (inlineYFormat != null) {
						JSONArray<String> dataLabelArray = new JSONArray<>();
						FormatEngine formatEngine = new FormatEngineImpl();
						FormatContext formatContext = new FormatContext();
						for (Point p : series.getData()) {
							Number y = p.getY();
							String text = y == null ? "" : formatEngine.format(inlineYFormat, y.doubleValue(), formatContext, 0).getText();
							dataLabelArray.add(text);
						}
						final String str = dataLabelArray.toJSONString();
						series.getDataLabels().setFormatter(new JavaScriptValue("';;;;;if(!this.formatted) {this.formatted = " + str + ";}return this.formatted[this.point.index];;;'"));
					} else {
						// apply the series' declared data label content
						applyDeclaredDataLabels(series.getDataLabels(),
							seriesInfo.getDataLabels(), chartInfo.getType());
					}
				}
			}
		}
		// The axes are drawn after the series styling, using the same chart.
		HighchartsAxisHelper.drawAxis(chart, chartInfo);

		final YAxis yAxis = chart.getYAxis();
		final XAxis xAxis = chart.getXAxis();
		ChartGrouping grouping = chartInfo.getGrouping();
		
		if(chartInfo.getType() == ChartType.SCATTER && seriesSize > 0) {
			// no series has x values: label the x axis with the point numbers
			boolean autoX = true;
			int maxN = 0;
			for (int i = 0; i < seriesSize; i++) {
				AbstractSeriesAdv si = (AbstractSeriesAdv) ((SGeneralChartData) chartInfo.getData()).getSeries(i);
				if (si.getNumOfXValue() != 0) { autoX = false; break; }
				maxN = Math.max(maxN, si.getNumOfYValue());
			}
			if (autoX && maxN > 0) {
				String[] cats = new String[maxN];
				// 1-based labels ("1","2",...)
				for (int k = 0; k < maxN; k++) cats[k] = String.valueOf(k + 1);
				xAxis.setCategories(cats);
			}
		}

		// An inverted (bar-style) chart gets a reversed x axis.
		xAxis.setReversed(chart.isInverted());
		
		// Stacks are reversed only when the grouping is not stacked and not percent-stacked.
		yAxis.setReversedStacks(grouping != ChartGrouping.STACKED && grouping != ChartGrouping.PERCENT_STACKED);
		
		//remove default title
		yAxis.getTitle().setText("");
		xAxis.getTitle().setText("");
		
		//make pie chart use legend
		final PiePlotOptions options = chart.getPlotOptions().getPie();
		options.getDataLabels().setEnabled(false);
		options.setShowInLegend(true);

	}
	/**
	 * Applies the declared data label content ({@link DataLabelsInfo}) of a
	 * series to the Highcharts data labels as a format string.
	 */
	private static void applyDeclaredDataLabels(DataLabels labels, DataLabelsInfo declared,
			ChartType type) {
		// With no declared content, the labels keep whatever format they already have.
		if (declared == null) return;
		final boolean round = type == ChartType.PIE || type == ChartType.DOUGHNUT;

		// pie / doughnut: label distance from the slice edge
		if (round) {
			final String distance = labelDistance(declared, type);
			if (distance != null) labels.setDistance(distance);
		}

		// Fields always appear in the order series name, category, value, percent, joined by
		// LABEL_SEPARATOR. Example: a pie showing category and percent with number format "0.0%"
		// gives "{point.name}, {point.percentage:.1f}%".
		final List<String> fields = new ArrayList<>(4);
		if (declared.isShowSeriesName()) fields.add("{series.name}");
		if (declared.isShowCategoryName()) fields.add(round ? "{point.name}" : "{point.category}");
		if (declared.isShowValue()) fields.add("{point.y}");
		// percent is shown for pie/doughnut only, with the decimals of the
		// declared number format
		if (declared.isShowPercent() && round) {
			fields.add("{point.percentage:." + percentDecimals(declared.getNumberFormat()) + "f}%");
		}
		if (fields.isEmpty()) return;

		// a value-only label keeps the default format
		if (!round && fields.size() == 1 && declared.isShowValue()) return;

		labels.setFormat(String.join(LABEL_SEPARATOR, fields));
	}

	private static String labelDistance(DataLabelsInfo declared, ChartType type) {
		// doughnut labels sit inside the slice band regardless of position;
		// for pie, "outEnd" keeps the default outside distance, "ctr" centers
		// the label, anything else puts it just inside the edge
		if (type == ChartType.DOUGHNUT) return DOUGHNUT_LABEL_DISTANCE;
		final String position = declared.getPosition();
		// A null result makes the caller leave the label distance unset.
		if ("outEnd".equals(position)) return null;
		return "ctr".equals(position) ? PIE_CENTER_LABEL_DISTANCE : PIE_LABEL_DISTANCE;
	}

	/** Decimal digits an Excel number format declares, 0 for General/integer/junk */
	private static int percentDecimals(String numberFormat) {
		// Counting starts after the first '.' and stops at the first character that is not '0' or
		// '#'. For example, "0.00%" gives 2, "#,##0.0" gives 1 and "0%" gives 0.
		if (numberFormat == null) return 0;
		final int point = numberFormat.indexOf('.');
		if (point < 0) return 0;
		int decimals = 0;
		for (int i = point + 1; i < numberFormat.length(); i++) {
			final char c = numberFormat.charAt(i);
			if (c != '0' && c != '#') break;
			decimals++;
		}
		return decimals;
	}

	/**
	 * Builds the whole chart from scratch. It clears all series and axes, works out shared
	 * categories and the largest point count, prepares the axes, builds one series per model
	 * series, adds the series sorted by their order, and finally sets axis labels and ticks from
	 * the collected value ranges.
	 */
	private static void drawComboChart(ZssCharts chart, SChart chartInfo, boolean dataLabelsEnabled) {
		setChartTitle(chart, chartInfo);
		final AbstractChartAdv chartAdv = (AbstractChartAdv) chartInfo;
		final List<SChartData> chartSeries = chartAdv.getChartData();
		// When the chart plots only visible cells, onlyVisible makes getComboSeries,
		// getPieSeriesValues and getXySeriesValues leave hidden values out.
		final boolean onlyVisible = chartAdv.isPlotOnlyVisibleCells();
		// remove all series
		for (int i = chart.getSeriesSize() - 1; i >= 0; i--) {
			chart.getSeries(i).remove();
		}

		// remove all axes
		for (int i = chart.getXAxisSize() - 1; i >= 0; i--) {
			chart.getXAxis(i).remove();
		}
		for (int i = chart.getyAxisSize() - 1; i >= 0; i--) {
			chart.getYAxis(i).remove();
		}

		String[] categories = new String[0];
		// The largest value count of any series in any chart data. Every category series is padded
		// or cut to this length.
		int num = 0;
		boolean containsBar = false;
		
		//get chart types if SCombinationChart has more than one chartType
		for (SChartData chartData : chartSeries) {
			if (chartData instanceof GeneralChartDataImpl) {
				GeneralChartDataImpl generalChartData = (GeneralChartDataImpl) chartData;
				ChartType type = generalChartData.getType();
				// A bar anywhere in the combo changes how category points are built and stops the
				// category axis from being reset below.
				if (!containsBar && type == ChartType.BAR) {
					containsBar = true;
				}
				for (int j = 0; j < generalChartData.getNumOfSeries(); j++) {
					SSeries sseries = generalChartData.getSeries(j);
					num = Math.max(num, sseries.getNumOfValue());
				}
				// take the categories from the first chart data that has
				// categories and a category axis
				if (categories.length == 0) {
					int numCat = generalChartData.getNumOfCategory();
					if (numCat > 0 && generalChartData.getCategoryAxis() != null) {
						categories = new String[numCat];
						for (int i = 0; i < numCat; i++) {
							categories[i] = generalChartData.getCategory(i).toString();
						}
					}
				}
			}
		}

		// no categories: use 1-based point numbers
		if (categories.length == 0 && num > 0) {
			categories = new String[num];
			for (int k = 0; k < num; k++) {
				categories[k] = String.valueOf(k + 1);
			}
		}

		final Map<Long, Integer> xAxisMap = new HashMap<>();
		final Map<Long, Integer> yAxisMap = new HashMap<>();

		// Fills the two maps from model axis id to Highcharts axis index. getAxis uses them to
		// place each series.
		HighchartsAxisHelper.prepareAxes(chart, chartAdv, containsBar, xAxisMap, yAxisMap);
		//reset category axis
		if (categories.length > 0 && xAxisMap.isEmpty() && !containsBar){
			chart.getXAxis(0).setCategories(categories);
		}
		final List<SColor> seriesColors = chartAdv.getSeriesColors();
		final int colorSize = seriesColors.size();
		List<Series> seriesArray = new ArrayList<>();
		//record the series order
		List<Integer> seriesOrders = new ArrayList<>();
		// Keeps the type options to one application per chart type. Each application also sets the
		// chart-level type, so it ends as the last new type met; every series still carries its
		// own type.
		Set<ChartType> visited = new HashSet<>();
		// collects the value ranges per axis while the series are built
		final HighchartsAxisHelper.AxisRanger ranger = new HighchartsAxisHelper.AxisRanger();
		for (SChartData chartData : chartSeries) {
			if (chartData instanceof GeneralChartDataImpl) {
				GeneralChartDataImpl data = (GeneralChartDataImpl) chartData;
				final ChartType chartType = data.getType();
				final SChartAxis xAxis = getAxis(data, xAxisMap, chartAdv);
				final SChartAxis yAxis = getAxis(data, yAxisMap, chartAdv);
				// An index of -1 means no axis was found, and the series keeps the default axis.
				final int xAxisIndex = xAxis == null ? -1 : xAxisMap.get(xAxis.getId());
				final int yAxisIndex = yAxis == null ? -1 : yAxisMap.get(yAxis.getId());
				for (int j = 0; j < data.getNumOfSeries(); j++) {
					AbstractSeriesAdv sseries = (AbstractSeriesAdv)data.getSeries(j);
					// Chart data with a null type adds no series at all.
					if (chartType == null) {
						continue;
					}
					Series series = getComboSeries(data, sseries, onlyVisible, categories, containsBar, num, xAxisIndex, yAxisIndex, ranger);
					// Chart types that getComboSeries does not build (radar, bubble and others)
					// return null and are skipped.
					if (series == null) continue;
					// apply the type settings once per chart type
					if (!visited.contains(chartType)) {
						getMapper(chartType).doSetting(chart, data);
					}
					visited.add(chartType);

					// A higher z-index is drawn on top. For example, line (6) is drawn over column
					// (5), which is drawn over area (3).
					series.setZIndex(getSeriesIndex(chartType));

					// Color precedence: the series default color first, then the user series
					// colors picked by series order modulo their count. Example: order 7 with 3
					// colors uses color index 1.
					SColor defaultColor = sseries.getDefaultColor();
					if(defaultColor!=null){
						series.setColor(defaultColor.getHtmlColor());
					}else if(colorSize!=0){
						String color = seriesColors.get(sseries.getOrder() % colorSize).getHtmlColor();
						series.setColor(color);
					}
					//show data label
					if(dataLabelsEnabled) {
						if(sseries.isDataLabelsVisible()) {
							series.getDataLabels().setEnabled(true);
							series.getDataLabels().setAllowOverlap(true);
							//apply number format
							if (yAxis != null && !Strings.isBlank(yAxis.getFormat())) {
								JSONArray<String> dataLabelArray = new JSONArray<>();
								FormatEngine formatEngine = new FormatEngineImpl();
								FormatContext formatContext = new FormatContext();
								for (Point p : series.getData()) {
									dataLabelArray.add(formatEngine.format(yAxis.getFormat(), p.getY(), formatContext, 0).getText());
								}
								final String str = dataLabelArray.toJSONString();
								series.getDataLabels().setFormatter(new JavaScriptValue("';;;;;if(!this.formatted) {this.formatted = " + str + ";}return this.formatted[this.point.index];;;'"));
							} else {
								// apply the series' declared data label content
								applyDeclaredDataLabels(series.getDataLabels(),
									sseries.getDataLabels(), chartType);
							}
						}
					}
					seriesOrders.add(sseries.getOrder());
					seriesArray.add(series);
				}
			}
		}

		chart.setLegend(getLegend(chartInfo));

		// add the series sorted by their order
		List<Integer> emit = new ArrayList<>();
		for (int i = 0; i < seriesArray.size(); i++) {
			emit.add(i);
		}
			 
		emit.sort(Comparator.comparingInt(seriesOrders::get));
		for (int i : emit) {
			chart.addSeries(seriesArray.get(i));
		}
		
		// Uses the value ranges that the ranger collected while the series were built.
		HighchartsAxisHelper.drawAxisLabelTick(chart, chartInfo, xAxisMap, yAxisMap, ranger, containsBar);

		// turn off pie slice labels
		final PiePlotOptions options = chart.getPlotOptions().getPie();
		options.getDataLabels().setEnabled(false);
	}
	
	/**
	 * Draws a single-series mini chart that fills its cell with no margins, title, legend,
	 * tooltip, exporting or axes.
	 */
	private static void drawSparklineChart(ZssCharts chart, SChart chartInfo) {
		//hide chart if its row is hidden
		boolean hidden = chartInfo.getSheet().getRow(chartInfo.getAnchor().getRowIndex()).isHidden();
		chart.setVisible(!hidden);
		if(hidden) return;
		
		// The Highcharts type is the lowercased enum name, for example "line" or "column".
		chart.setType(chartInfo.getType().name().toLowerCase());
		chart.setBorderWidth(0);
		chart.setMargin(new Integer[]{0,0,0,0});
		chart.setStyle("overflow:visible");
		chart.setTitle("");
		chart.getCredits().setEnabled(false);
		chart.getExporting().setEnabled(false);
		chart.getLegend().setEnabled(false);
		chart.getTooltip().setEnabled(false);
		
		//only general chart data is drawn
		if (!(chartInfo.getData() instanceof SGeneralChartData)) return;
		SGeneralChartData chartData = (SGeneralChartData)chartInfo.getData();
		AbstractChartAdv chartAdv =(AbstractChartAdv)chartInfo;
		
		
		SeriesPlotOptions seriesOpt = chart.getPlotOptions().getSeries();
		seriesOpt.setAnimation(false);
		seriesOpt.setLineWidth(1);
		seriesOpt.setShadow(false);
		// Points are numbered from 1 on the x axis.
		seriesOpt.setPointStart(1);
		seriesOpt.getStates().getHover().setLineWidth(1);
		seriesOpt.setColor(chartAdv.getSparklineSeriesColor().getHtmlColor()); //just set color, don't change other settings

		boolean isLineType = chartInfo.getType() == ChartType.LINE;
		int i;
		for (i = chart.getSeriesSize() - 1; i >= 0; i--) {
			chart.getSeries(i).remove();
		}
		// Only the first series of the data is drawn.
		SSeries sseries = chartData.getSeries(0);
		List<Point> points = new ArrayList<>();
		double high = Double.NEGATIVE_INFINITY;
		double low = Double.POSITIVE_INFINITY;
		boolean isWinLose = chartInfo.isWinloseSpark();
		// In win/lose mode, high and low are fixed at 1 and -1, so every win counts as a high
		// point and every loss as a low point when colors are chosen.
		if(isWinLose){
			high = 1;
			low = -1;
		}
		for (i = 0; i < sseries.getNumOfValue(); i++) {
			// Values that give a null number are left out. Example in win/lose mode: 3, 0 and -2
			// become the points 1 and -1, because the zero is skipped.
			Number num = ChartsModelManager.toNumber(sseries.getValue(i), 0);
			if(num!=null){
				double v = num.doubleValue();
				if(isWinLose){
					if(v==0){
						continue;//skip zero
					}else{
						v = v>0?1:-1;
					}
				}else{//non-winlose mode
					if(high<v) high = v;
					if(low>v) low = v;
				}
				Point point = new Point(v);
				points.add(point);
			}
		}
		//set line type
		if (isLineType) {
			final Marker marker = seriesOpt.getMarker();
			marker.setRadius(1);
			marker.getStates().getHover().setEnabled(false);
			
			if(chartAdv.isSparklineMarkerVisible()){
				marker.setFillColor(chartAdv.getSparklineMarkerColor().getHtmlColor());
			}else{
				marker.setEnabled(false);
			}
		} else { //column
			//win/lose: fixed y range [-1, 1]
			if(isWinLose) {
				chart.getYAxis().setMin(-1);
				chart.getYAxis().setMax(1);
			}
			final ColumnPlotOptions colOpt = chart.getPlotOptions().getColumn();
			// Columns below zero use the negative point color.
			colOpt.setNegativeColor(chartAdv.getSparklineNegativePointColor().getHtmlColor());
		}
		
		int size = points.size();
		for ( i=0; i<size; i++) {
			Point point = points.get(i);
			// Indices count the kept points, so in win/lose mode "first" and "last" refer to the
			// first and last nonzero values.
			SColor color = getSparklinePointColor(chartAdv, i, size, point.getY().doubleValue(), high, low);
			if(color!=null){
				if (isLineType) {
					point.getMarker().setFillColor(color.getHtmlColor());
				} else {
					point.setColor(color.getHtmlColor());
				}
			}
		}
		chart.getSeries(0).setData(points.toArray(new Point[]{}));	
		chart.setShowAxes(false);
	}
	
	/**
	 * The checks run in a fixed priority: high, low, first, last, negative. Example: a single
	 * point of value 5 is both high and low at index 0, and it gets the high color if that is
	 * visible. Null means the series color is kept.
	 */
	private static SColor getSparklinePointColor(AbstractChartAdv chartAdv, int index, int size, double value, double high, double low) {
		if(chartAdv.isSparklineHighPointVisible() && value == high) return chartAdv.getSparklineHighPointColor();
		if(chartAdv.isSparklineLowPointVisible() && value == low) return chartAdv.getSparklineLowPointColor();
		if(chartAdv.isSparklineFirstPointVisible() && index == 0) return chartAdv.getSparklineFirstPointColor();
		if(chartAdv.isSparklineLastPointVisible() && index == size - 1) return chartAdv.getSparklineLastPointColor();
		if(chartAdv.isSparklineNegativePointVisible() && value < 0) return chartAdv.getSparklineNegativePointColor();
		return null;
	}

	/**
	 * Doughnut maps to "pie" because it is drawn as a pie with an inner hole. Unlisted types give
	 * an empty string.
	 */
	private static String getChartType(ChartType type) {
		switch (type) {
		case AREA:
			return "area";
		case BAR:
			return "bar";
		case COLUMN:
			return "column";
		case BUBBLE:
			return "bubble";
		case DOUGHNUT:
		case PIE:
			return "pie";
		case LINE:
			return "line";
		case OF_PIE:
			return "ofpie";
		case RADAR:
			return "radar";
		case SCATTER:
			return "scatter";
		default:
			return "";
		}
	}
	
	/**
	 * Copies the chart area's fill and outline onto the chart container.
	 * Without a fill, no-line flag or line color this does nothing.
	 */
	private static void applyChartAreaStyle(ZssCharts chart, SChart chartInfo) {
		SColor fill = chartInfo.getChartAreaFill();
		if (fill != null) {
			chart.setBackgroundColor(fill.getHtmlColor());
		}
		// The no-line flag wins over any line color and sets the border width to 0.
		if (chartInfo.isChartAreaNoLine()) {
			chart.setBorderWidth(0);
		} else {
			SColor line = chartInfo.getChartAreaLineColor();
			if (line != null) {
				chart.setBorderColor(line.getHtmlColor());
				chart.setBorderWidth(1);
			}
		}
	}

	/**
	 * A null position turns the legend off. Otherwise a centered legend is laid out horizontally
	 * and a side legend vertically. Example: TOP_RIGHT gives align "right", layout "vertical" and
	 * vertical align "top".
	 */
	private static Legend getLegend(SChart chartInfo) {
		final Legend legend = new Legend();
		ChartLegendPosition position = chartInfo.getLegendPosition();
		if (position == null) {
			legend.setEnabled(false);
		} else {
			final String align = getLegendHorizontalAlign(position);
			legend.setAlign(align);
			legend.setLayout(align.equals("center") ? "horizontal" : "vertical");
			legend.setVerticalAlign(getLegendVerticalAlign(position));
		}
		return legend;
	}

	/**
	 * Builds one Highcharts series for the combo path and feeds each plotted value to the ranger
	 * under the series' value axis id, so the axis ranges can be set later.
	 */
	private static Series getComboSeries(GeneralChartDataImpl chartData, AbstractSeriesAdv sseries, boolean onlyVisible, String[] categories, boolean containsBar, int num, int xAxisIndex, int yAxisIndex, HighchartsAxisHelper.AxisRanger ranger) {
		ChartType chartType = chartData.getType();
		Series series = new Series();
		String name = ChartsModelManager.toSeriesName(sseries.getName(), sseries.getOrder());
		series.setName(name);
		series.setType(getChartType(chartType));
		
		final List<SChartAxis> valAxes = chartData.getValueAxes();
		long valAxId = -1L;
		// With several value axes, the last one whose position is not BOTTOM is used. If every
		// axis is at the bottom, or there are none, the id stays -1.
		if(valAxes!=null && !valAxes.isEmpty()) {
			// with several value axes, use the last one that is not at the bottom
			if (valAxes.size() > 1) {
				for (SChartAxis valAxis : valAxes) {
					AbstractChartAxisAdv.Position position = ((AbstractChartAxisAdv)valAxis).getPosition();
					if (!AbstractChartAxisAdv.Position.BOTTOM.equals(position)) {
						valAxId = valAxis.getId();
					}
				}
			} else {
				valAxId = valAxes.get(0).getId();
			}
		}
		
		switch (chartType) {
			case AREA:
			case COLUMN:
			case LINE:
				Map<Integer, SColor> dpColors = sseries.getDataPointColors();
				Number[] values = getCategorySeriesValues(sseries, num);
				List<Point> points = new ArrayList<Point>();
				ChartGrouping grouping = ((GroupingChartDataImpl)chartData).getGrouping();
				int length = values.length;
				for (int i = 0; i < length; i++) {
					// Hidden points are skipped but i keeps its original value, so the remaining
					// points still get the right category name and data point color.
					if (onlyVisible && sseries.isXValueFomulaHidden(i)) continue;
					Number v = values[i];
					// When the combo has a bar, the point is built with its index i as a second
					// argument.
					Point point = containsBar ? new Point(v, i) : new Point(v);
					point.setName(HighchartsAxisHelper.getCategory(chartData, i));
					ranger.scan(valAxId, chartType, i, v, grouping);
					SColor color = dpColors.get(i);
					if (color != null) {
						point.setColor(color.getHtmlColor());
					}
					points.add(point);
				}
				series.setData(points.toArray(new Point[]{}));
				if (xAxisIndex >= 0) series.setXAxis(xAxisIndex);
				if (yAxisIndex >= 0) series.setYAxis(yAxisIndex);
				return series;
			// Bar points are built the same way as area, column and line points, but always with
			// the one-argument constructor, and the grouping comes from the bar data.
			case BAR:
				dpColors = sseries.getDataPointColors();
				values = getCategorySeriesValues(sseries, num);
				points = new ArrayList<Point>();
				grouping = ((BarChartDataImpl)chartData).getGrouping();
				length = values.length;
				for (int i = 0; i < length; i++) {
					if (onlyVisible && sseries.isXValueFomulaHidden(i)) continue;
					Number v = values[i];
					ranger.scan(valAxId, chartType, i, v, grouping);
					Point point = new Point(v);
					point.setName(HighchartsAxisHelper.getCategory(chartData, i));
					SColor color = dpColors.get(i);
					if (color != null) {
						point.setColor(color.getHtmlColor());
					}
					points.add(point);
				}
				series.setData(points.toArray(new Point[]{}));
				if (xAxisIndex >= 0) series.setXAxis(xAxisIndex);
				if (yAxisIndex >= 0) series.setYAxis(yAxisIndex);
				return series;

			case DOUGHNUT:
			case PIE:
				series.setData(getPieSeriesValues(chartData, categories, onlyVisible, num, sseries));
				if (xAxisIndex >= 0) series.setXAxis(xAxisIndex);
				if (yAxisIndex >= 0) series.setYAxis(yAxisIndex);
				// Pie slices in a combo are kept out of the legend.
				series.getPlotOptions().setShowInLegend(false);
				return series;
			case SCATTER:
				Point[] xyPoints = getXySeriesValues(onlyVisible, sseries);
				series.setData(xyPoints);
				for (int i = 0; i < xyPoints.length; i++) {
					final Point p = xyPoints[i];
					// a point without x value is ranged by its index
					ranger.scan(valAxId, chartType,
						p.getX() == null ? Integer.valueOf(i) : p.getX(),
						p.getY(), ChartGrouping.STANDARD);
				}
				if (xAxisIndex >= 0) series.setXAxis(xAxisIndex);
				if (yAxisIndex >= 0) series.setYAxis(yAxisIndex);
				return series;
			default:
				return null;
		}
	}

	/**
	 * Every series yields exactly num entries, so series from different chart data line up by
	 * index.
	 */
	private static Number[] getCategorySeriesValues(SSeries sseries, int num) {
		Number[] numbers = new Number[num];
		for (int i = 0; i < num; i++) {
			numbers[i] = ChartsModelManager.toNumber(sseries.getValue(i), 0);
		}
		return numbers;
	}

	private static Point[] getPieSeriesValues(SGeneralChartData chartData, String[] categories, boolean onlyVisible, int num, AbstractSeriesAdv sseries) {
		Map<Integer, SColor> dpColors = sseries.getDataPointColors();
		List<Point> points = new ArrayList<Point>();
		for (int i = 0; i < num; i++) {
			//hidden category or hidden series
			String label = ".";
			if (onlyVisible) {
				if (sseries.isXValueFomulaHidden(i)) continue;
				if (!chartData.isCategoryHidden(i)) {
					label = HighchartsAxisHelper.getCategory(chartData, i);
				}
			} else {
				label = HighchartsAxisHelper.getCategory(chartData, i);
			}
			Number val = ChartsModelManager.toNumber(sseries.getValue(i), 0);
			Point point = new Point(label, val);
			SColor color = dpColors.get(i);
			if (color != null) {
				point.setColor(color.getHtmlColor());
			}
			points.add(point);
		}
		return points.toArray(new Point[0]);
	}

	private static Point[] getXySeriesValues(boolean onlyVisible, AbstractSeriesAdv sseries) {
		Map<Integer, SColor> dpColors = sseries.getDataPointColors();
		List<Point> points = new ArrayList<Point>();
		// The number of points follows the y values. An x value is set only when the series has
		// values and that value is a Number; otherwise the point keeps no x value.
		final int num = sseries.getNumOfYValue();
		final boolean hasXValue = sseries.getNumOfValue() != 0;
		for (int i = 0; i < num; i++) {
			// With onlyVisible set, a point is skipped when its y formula is hidden.
			if (!onlyVisible || !sseries.isYValueFomulaHidden(i)) {
				final Point point = new Point(ChartsModelManager.toNumber(sseries.getYValue(i), 0));
				if (hasXValue) {
					final Object xval = sseries.getValue(i);
					if (xval instanceof Number) { //Number only
						point.setX((Number) xval);
					}
				}
				SColor color = dpColors.get(i);
				if(color!=null){
					point.setColor(color.getHtmlColor());
				}
				points.add(point);
			}
		}
		return points.toArray(new Point[0]);
	}

	/**
	 * The z-index rank used to layer combo series. PIE and any unlisted type fall to 0, the lowest
	 * layer.
	 */
	private static int getSeriesIndex(ChartType chartType) {
		switch (chartType) {
		case AREA:
			return 3;
		case BAR:
			return 4;
		case COLUMN:
			return 5;
		case BUBBLE:
			return 9;
		case DOUGHNUT:
			return 2;
		case LINE:
			return 6;
		case OF_PIE:
			return 1;
		case RADAR:
			return 7;
		case SCATTER:
			return 8;
		case SURFACE:
			return 10;
		case STOCK:
			return 11;
		default:
			return 0;
		}
	}

	/**
	 * TOP and BOTTOM are centered and TOP_RIGHT aligns right. Other positions use the lowercased
	 * toString of the position, and null gives "right".
	 */
	private static String getLegendHorizontalAlign(ChartLegendPosition legendPosition) {
		if (legendPosition == ChartLegendPosition.TOP || legendPosition == ChartLegendPosition.BOTTOM) {
			return "center";
		} else if (legendPosition == ChartLegendPosition.TOP_RIGHT) {
			return "right";
		} else if (legendPosition != null) {
			return legendPosition.toString().toLowerCase();
		} else {
			return "right";
		}
	}

	/**
	 * LEFT and RIGHT are centered vertically and TOP_RIGHT sits at the top. Other positions use
	 * the lowercased toString of the position, and null gives "middle".
	 */
	private static String getLegendVerticalAlign(ChartLegendPosition legendPosition) {
		if (legendPosition == ChartLegendPosition.LEFT || legendPosition == ChartLegendPosition.RIGHT) {
			return "middle";
		} else if (legendPosition == ChartLegendPosition.TOP_RIGHT) {
			return "top";
		} else if (legendPosition != null) {
			return legendPosition.toString().toLowerCase();
		} else {
			return "middle";
		}
	}

	/**
	 * A null text hides the title. The title is shown only when the chart says so. If the auto
	 * title is deleted, only a non-empty explicit title is kept. Otherwise an empty title falls
	 * back to the single series name and then to "Chart Title". A null auto-title-deleted flag
	 * counts as not deleted.
	 */
	private static void setChartTitle(ZssCharts charts, SChart chartInfo) {
		AbstractChartAdv chartAdv = (AbstractChartAdv)chartInfo;
		String t = null;
		final Title title = new Title();
		if (chartAdv.isShowTitle()) {
			t = chartInfo.getTitle();
			if (Boolean.TRUE.equals(chartAdv.isAutoTitleDeleted())) {
				if (Strings.isEmpty(t)) {
					t = null; //hide title if title is empty and auto title is deleted
				}
			} else {
				if (Strings.isEmpty(t)) {
					t = getFirstSeriesTitle(chartInfo);
				}
				if (Strings.isEmpty(t)) {
					t = "Chart Title";
				}
			}
		}
		title.setAlign("center");
		title.setText(t);
		charts.setTitle(title);
	}

	/**
	 * Applies only when there is exactly one chart data. A pie uses its first series name even if
	 * it has several series; other types need exactly one series. In every other case the result
	 * is null.
	 */
	private static String getFirstSeriesTitle(SChart chartInfo) {
		List<SChartData> chartData = ((AbstractChartAdv)chartInfo).getChartData();
		if (chartData.size() == 1) {
			SChartData firstData = chartData.get(0);
			if (firstData instanceof SGeneralChartData) {
				SGeneralChartData cd = (SGeneralChartData)firstData;
				if (cd.getType() == ChartType.PIE) {
					return cd.getSeries(0).getName();
				} else if (cd.getNumOfSeries() == 1) {
					return cd.getSeries(0).getName();
				}
			}
		}
		return null;
	}

	/**
	 * Returns the category axis when it is mapped. Otherwise it returns the first mapped value
	 * axis, swapping a hidden one for a visible axis at the same position when there is one. Null
	 * means nothing is mapped.
	 */
	private static SChartAxis getAxis(GeneralChartDataImpl chartData, Map<Long, Integer> axisMap, AbstractChartAdv chartAdv) {
		// check the category axis first
		SChartAxis catAxis = chartData.getCategoryAxis();
		if (catAxis != null) {
			long catAxId = catAxis.getId();
			if (axisMap.containsKey(catAxId)) return catAxis;
		}

		final List<SChartAxis> valAxes = chartData.getValueAxes();
		if (valAxes != null) {
			for (SChartAxis valAxis : valAxes) {
				long valAxId = valAxis.getId();
				if (axisMap.containsKey(valAxId)) {
					// if the axis is not visible, then replace it with one in the same position
					if (((AbstractChartAxisAdv)valAxis).isVisible()) {
						return valAxis;
					} else {
						SChartAxis visibleAxis = getVisibleAxis(chartAdv, valAxis);
						if (visibleAxis != null) return visibleAxis;
						else return valAxis;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Axes are searched in the order category, date, value, and the first visible axis at the
	 * hidden axis's position wins.
	 */
	private static SChartAxis getVisibleAxis(AbstractChartAdv chartAdv, SChartAxis hiddenAxis) {
		List<SChartAxis> axes = new ArrayList<SChartAxis>();
		axes.addAll(chartAdv.getCategoryAxises());
		axes.addAll(chartAdv.getDateAxises());
		axes.addAll(chartAdv.getValueAxises());

		AbstractChartAxisAdv.Position position = ((AbstractChartAxisAdv)hiddenAxis).getPosition();
		for (SChartAxis axis : axes) {
			AbstractChartAxisAdv axisAdv = (AbstractChartAxisAdv)axis;
			if (axisAdv.isVisible() && axisAdv.getPosition().equals(position)) return axis;
		}
		return null;
	}

	/**
	 * One type's extra plot options, applied after the chart type string is set.
	 */
	private static interface Setting {
		void doSetting(ZssCharts charts, SChartData info);
	}
	/**
	 * The constant names match ChartType names so that getMapper can look them up with valueOf.
	 * Each constant holds the Highcharts type string and optional extra settings.
	 */
	private enum TypeMapper {
		/**
		 * Maps the grouping to normal or percent stacking and turns on a fixed 3D view for 3D
		 * charts. BAR, COLUMN and LINE below follow the same pattern.
		 */
		AREA("area", (chart, info) -> {
			if (info instanceof AreaChartDataImpl) {
				ChartGrouping grouping = ((AreaChartDataImpl)info).getGrouping();
				if (grouping == ChartGrouping.STACKED) {
					chart.getPlotOptions().getArea().setStacking("normal");
				} else if (grouping == ChartGrouping.PERCENT_STACKED) {
					chart.getPlotOptions().getArea().setStacking("percent");
			}
		}
			if (info.getChart().isThreeD()) {
				final Options3D option = chart.getOptions3D();
				option.setEnabled(true);
				option.setAlpha(6);
				option.setBeta(6);
				option.setDepth(50);
				option.setViewDistance(25);
				chart.setOptions3D(option);
			}
		}),
		BAR("bar", (chart, info) -> {
			if (info instanceof BarChartDataImpl) {
				ChartGrouping grouping = ((BarChartDataImpl)info).getGrouping();
				if (grouping == ChartGrouping.STACKED) {
					chart.getPlotOptions().getBar().setStacking("normal");
				} else if (grouping == ChartGrouping.PERCENT_STACKED) {
					chart.getPlotOptions().getBar().setStacking("percent");
				}
			}
			if (info.getChart().isThreeD()) {
				final Options3D option = chart.getOptions3D();
				option.setEnabled(true);
				option.setAlpha(6);
				option.setBeta(6);
				option.setDepth(50);
				option.setViewDistance(25);
				chart.setOptions3D(option);
			}
		}),
		COLUMN("column", (chart, info) -> {
			// Column data is read as BarChartDataImpl, the same data class that BAR uses.
			if (info instanceof BarChartDataImpl) {
				ChartGrouping grouping = ((BarChartDataImpl)info).getGrouping();
				if (grouping == ChartGrouping.STACKED) {
					chart.getPlotOptions().getColumn().setStacking("normal");
				} else if (grouping == ChartGrouping.PERCENT_STACKED) {
					chart.getPlotOptions().getColumn().setStacking("percent");
				}
			}
			if (info.getChart().isThreeD()) {
				final Options3D option = chart.getOptions3D();
				option.setEnabled(true);
				option.setAlpha(6);
				option.setBeta(6);
				option.setDepth(50);
				option.setViewDistance(25);
				chart.setOptions3D(option);
			}
		}),
		BUBBLE("bubble"),
		//doughnut chart is drawn by pie
		DOUGHNUT("pie", (chart, info) -> {
			final PlotOptions pOptions = chart.getPlotOptions();
			pOptions.getPie().setShowInLegend(true);
			pOptions.getPie().setInnerSize(DOUGHNUT_INNER_SIZE);
			// apply user-defined series colors to the slices
			List<SColor> colors = ((AbstractChartAdv)info.getChart()).getSeriesColors();
			if (!colors.isEmpty()) {
				pOptions.getPie().setColors(colors.stream().map(c -> new Color(c.getHtmlColor())).collect(Collectors.toList()));
			}
		}),
		LINE("line", (chart, info) -> {
			if (info instanceof LineChartDataImpl) {
				ChartGrouping grouping = ((LineChartDataImpl)info).getGrouping();
				if (grouping == ChartGrouping.STACKED) {
					chart.getPlotOptions().getLine().setStacking("normal");
				} else if (grouping == ChartGrouping.PERCENT_STACKED) {
					chart.getPlotOptions().getLine().setStacking("percent");
				}
			}
			if (info.getChart().isThreeD()) {
				final Options3D option = chart.getOptions3D();
				option.setEnabled(true);
				option.setAlpha(6);
				option.setBeta(6);
				option.setDepth(50);
				option.setViewDistance(25);
				chart.setOptions3D(option);
			}
		}),
		OF_PIE("ofpie"),
		PIE("pie", (charts, info) -> {
			final PlotOptions pOptions = charts.getPlotOptions();
			pOptions.getPie().setShowInLegend(true);
			// apply user-defined series colors to the slices
			List<SColor> colors = ((AbstractChartAdv)info.getChart()).getSeriesColors();
			if (!colors.isEmpty()) {
				pOptions.getPie().setColors(colors.stream().map(c -> new Color(c.getHtmlColor())).collect(Collectors.toList()));
			}
			// A 3D pie uses its own angles, with the depth set on the pie options rather than on
			// Options3D.
			if (info.getChart().isThreeD()) {
				final Options3D option = charts.getOptions3D();
				option.setEnabled(true);
				option.setAlpha(50);
				option.setBeta(0);
				pOptions.getPie().setDepth(35);
				charts.setOptions3D(option);
			}
		}),
		RADAR("radar"),
		/**
		 * Scatter sets no stacking and changes only the 3D view.
		 */
		SCATTER("scatter", (chart, info) -> {
			if (info.getChart().isThreeD()) {
				final Options3D option = chart.getOptions3D();
				option.setEnabled(true);
				option.setAlpha(10);
				option.setBeta(30);
				option.setDepth(250);
				option.setViewDistance(5);
				chart.setOptions3D(option);
			}
		}),
		SURFACE("surface"),
		OTHER("");
		
		/**
		 * The Highcharts type string; an empty string for OTHER.
		 */
		String innerType;
		/**
		 * Null for the constants made with the one-argument constructor, which only set the type.
		 */
		Setting setting;
		TypeMapper(String innerType){
			this.innerType = innerType;
		}
		TypeMapper(String innerType, Setting setting){
			this.innerType = innerType;
			this.setting = setting;
		}
		/**
		 * The type is always set first, then the extra settings run if there are any.
		 */
		void doSetting(ZssCharts charts, SChartData info) {
			charts.setType(innerType);
			if(setting!=null) {
				setting.doSetting(charts, info);
			}
		}
	}
}

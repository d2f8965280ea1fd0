// Stand-in for the spreadsheet's format engine, handing numbers on to Apache POI's DataFormatter.
package io.keikai.model.impl.sys;

import io.keikai.model.sys.format.FormatContext;
import io.keikai.model.sys.format.FormatEngine;

import org.apache.poi.ss.usermodel.DataFormatter;

public class FormatEngineImpl implements FormatEngine {
	@Override
	public FormatResult format(String format, Object value, FormatContext context, int cellWidth) {
		final String text = value instanceof Number
			? new DataFormatter(context.getLocale()).formatRawCellContents(((Number) value).doubleValue(), -1, format)
			: value == null ? "" : value.toString();
		return () -> text;
	}
}

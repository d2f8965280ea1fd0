// Stand-in for the spreadsheet's format engine: formats a value by a number format.
package io.keikai.model.sys.format;

public interface FormatEngine {
	/** The value formatted by the format; cellWidth is the width of the cell, 0 where there is none. */
	FormatResult format(String format, Object value, FormatContext context, int cellWidth);

	interface FormatResult {
		String getText();
	}
}

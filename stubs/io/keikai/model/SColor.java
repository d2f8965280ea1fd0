// Stand-in for the spreadsheet's colour.
package io.keikai.model;

public interface SColor {
	/** The colour as HTML, such as #4472c4. */
	String getHtmlColor();
}

// Stand-in for the spreadsheet's format context: the locale that numbers are formatted in.
package io.keikai.model.sys.format;

import java.util.Locale;

public class FormatContext {
	private final Locale locale = Locale.getDefault();

	public Locale getLocale() {
		return locale;
	}
}

// Stand-in for the spreadsheet's sheet: its book and which of its rows are hidden.
package io.keikai.model;

import io.keikai.model.impl.AbstractBookAdv;

import java.util.HashSet;
import java.util.Set;

public class SSheet {
	private final AbstractBookAdv book;
	private final Set<Integer> hiddenRows = new HashSet<>();

	public SSheet(AbstractBookAdv book) {
		this.book = book;
	}
	public AbstractBookAdv getBook() {
		return book;
	}
	public void setRowHidden(int rowIndex, boolean hidden) {
		if (hidden) {
			hiddenRows.add(rowIndex);
		} else {
			hiddenRows.remove(rowIndex);
		}
	}
	public Row getRow(int rowIndex) {
		return new Row(hiddenRows.contains(rowIndex));
	}

	public record Row(boolean hidden) {
		public boolean isHidden() {
			return hidden;
		}
	}
}

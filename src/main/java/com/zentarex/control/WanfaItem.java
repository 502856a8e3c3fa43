package com.zentarex.control;

/**
 * One option of the play-way dialog: its text and play way, selection state, and for layout its
 * row type (0 options, 1 title), column count and visibility.
 */
public class WanfaItem {

	private final String text;
	public boolean selected;
	public boolean confirmed;
	public boolean tempSelected;
	public boolean checked;
	private final String playWay;
	private final int rowType;
	private final int columns;
	private final boolean visible;

	public WanfaItem(String text, boolean selected, boolean confirmed) {
		this(text, selected, confirmed, null, 0, 0, 2, true);
	}

	public WanfaItem(String text, boolean selected, boolean confirmed, String playWay, int index,
			int rowType, int columns, boolean visible) {
		this.text = text;
		this.selected = selected;
		this.confirmed = confirmed;
		this.playWay = playWay;
		this.rowType = rowType;
		this.columns = columns;
		this.visible = visible;
	}

	public String getText() {
		return text;
	}

	public String getLabel() {
		return text;
	}

	public String getTitle() {
		return text;
	}

	public String getName() {
		return text;
	}

	public String getPlayWay() {
		return playWay;
	}

	public int getRowType() {
		return rowType;
	}

	public int getColumns() {
		return columns;
	}

	public boolean isVisible() {
		return visible;
	}
}

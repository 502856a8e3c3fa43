/*
 * Plain holder of one filter choice. Name, type, value and state are fixed, while checked and
 * highlight can change. getText and isSelected read the same fields as getName and isChecked.
 */
package com.zentarex.control;

/**
 * One choice of a filter group: its name, checked state, type and value (and an optional state
 * text).
 */
public class ControlItem {

	private final String name;
	private boolean checked;
	private boolean highlight;
	private final int type;
	private final int value;
	private final String state;

	public ControlItem(String name, boolean checked, int type, int value) {
		// The four-argument form leaves state null.
		this(name, checked, type, value, null);
	}

	public ControlItem(String name, boolean checked, int type, int value, String state) {
		this.name = name;
		this.checked = checked;
		this.type = type;
		this.value = value;
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isSelected() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public String getState() {
		return state;
	}
}

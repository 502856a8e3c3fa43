/*
 * Holds a group name and its item list together with a fold flag that starts false. getItems
 * returns the list itself, so changes made through it reach the group.
 */
package com.zentarex.control;

import java.util.ArrayList;

/**
 * A named group of filter choices, shown expanded or folded.
 */
public class ControlGroup {

	private final String name;
	private final ArrayList<ControlItem> items;
	private boolean expanded;

	public ControlGroup(String name, ArrayList<ControlItem> items) {
		this.name = name;
		this.items = items;
	}

	public String getName() {
		return name;
	}

	public ArrayList<ControlItem> getItems() {
		return items;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isExpanded() {
		return expanded;
	}
}

/*
 * Mutable state for one number in the random-set grids: its label, its selection flag and its red
 * or blue group.
 */
package com.zentarex.widget;

public class SelectableItem {
	
	boolean selected;
	boolean red;
	String  text;

	public SelectableItem(boolean selected, String text, boolean red) {
		this.selected = selected;
		this.text = text;
		this.red = red;
	}
	
}

/*
 * Getters over item fields that only same-package code can set. The arrays are returned as held,
 * without copying.
 */
package com.sylevo.widget.mission;

public class MissionItemData {
	String title;
	int index;
	float scale;
	int[] values;
	String[] options;
	public String getTitle() {
		return title;
	}
	public int getIndex() {
		return index;
	}
	public int[] getValues() {
		return values;
	}
	public String[] getOptions() {
		return options;
	}
	public float getScale() {
		return scale;
	}
	
}

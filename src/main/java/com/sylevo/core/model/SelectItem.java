package com.sylevo.core.model;

/**
 * One selectable option: title, missed count, whether it can be picked and whether it is picked.
 */
public class SelectItem {
	public String mission;
	public String title;
	public boolean selectable;
	public boolean selected;

	public String getMission() {
		return mission;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

package com.zentarex.widget;

/**
 * ImgTextPopup passes exactly one value, the clicked item's title.
 */
public interface SelectionListener {

	/*
	 * Called with the selected values;
	 */
	public void onSelectionChanged(Object... val);
}

package com.zentarex.widget;

import android.widget.CheckBox;

/***
 * The holder of the item's CheckBox;
 */
class CheckBoxHolder {
	/**
	 * Null until whoever builds the row assigns it; owner never changes.
	 */
	CheckBox checkBox;
	final RandomSetDialog owner;

	CheckBoxHolder(RandomSetDialog p) {
		owner = p;
	}
}

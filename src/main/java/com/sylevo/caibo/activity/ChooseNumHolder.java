/*
 * Holds one row's CheckBox so ChooseNumAdapter can reuse recycled rows.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

class ChooseNumHolder {
	CheckBox checkBox;
	
	final ChooseNumAdapter adapter;
	
	ChooseNumHolder(final ChooseNumAdapter adapter) {
		this.adapter = adapter;
	}
}

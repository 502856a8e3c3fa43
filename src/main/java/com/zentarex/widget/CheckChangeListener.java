/*
 * Recolors a grid checkbox's text whenever its checked state changes: white when checked,
 * otherwise the color resource the adapter uses for unchecked items, looked up through the
 * dialog's context.
 */
package com.zentarex.widget;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sylevo.caibowin.R;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	final SelectItemAdapter  adapter;
	
	CheckChangeListener(SelectItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		CheckBox cb = (CheckBox) buttonView;
		cb.setTextColor(cb.isChecked()?Color.WHITE:adapter.owner.context.getResources().getColor(R.color.syxu_kaijianghao));
	}

}

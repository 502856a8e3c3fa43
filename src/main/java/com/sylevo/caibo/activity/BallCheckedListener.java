/*
 * Writes a cell's checked state back to its BetItemTag and then switches the clear button
 * drawable. The normal image is used when noSelected() returns false, and the other image when it
 * returns true.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;

class BallCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BallAdapter adapter;
	final BetItemTag item;
	BallCheckedListener(BallAdapter adapter,BetItemTag item){
		this.adapter = adapter;
		this.item = item;
	}
    @Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The item is updated before noSelected() is asked, so any check it makes over the items
		// includes this change.
		item.setSelected(isChecked);
		if(!adapter.activity.noSelected()){
			adapter.activity.clearButton.setBackgroundResource(R.drawable.pocker_clear_normal);
		} else {
			adapter.activity.clearButton.setBackgroundResource(R.drawable.pocker_clear_nobtn);
		}
	}
}

/*
 * Handles a tap on a cell: hides the tips, shows or hides the cell's shadow from the checkbox's
 * new state, and recalculates the bet amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BallItemClickListener implements View.OnClickListener {
	final HappyPockerActivity activity;

	BallItemClickListener(HappyPockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideTips();
		// The holder comes from the checkbox tag set by BallAdapter, so this listener works only
		// on those checkboxes.
		BallViewHolder holder = (BallViewHolder) v.getTag();
		if (holder.checkBox.isChecked()) {
			holder.shadowView.setVisibility(View.GONE);
		} else {
			holder.shadowView.setVisibility(View.INVISIBLE);
		}
		activity.updateBetAmount(activity.calcCost(), activity.getPlayType(), true);
	}
}

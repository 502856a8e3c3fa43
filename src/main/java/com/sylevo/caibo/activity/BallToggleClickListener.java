/*
 * Handles a tap on a bet cell whose first child is a row of three TextViews. It flips the cell's
 * BetItemTag and recolors the three texts and the cell background, then lets the activity check
 * the new selection against the current play way. Only when that check passes does it recompute
 * the bet amount and set the clear button to its active or empty look.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

final class BallToggleClickListener implements android.view.View.OnClickListener {
	final KuaiSanActivity activity;

    BallToggleClickListener(KuaiSanActivity activity)
    {
        super();
        this.activity = activity;
    }

	public void onClick(View view) {
		LinearLayout ll = (LinearLayout) view;
		BetItemTag tag = (BetItemTag) view.getTag();
		// Child 0 of the tapped cell must be a LinearLayout holding at least three TextViews, or
		// these lines throw.
		TextView firstText = (TextView) ((LinearLayout) ll.getChildAt(0)).getChildAt(0);
		TextView secondText = (TextView) ((LinearLayout) ll.getChildAt(0)).getChildAt(1);
		TextView thirdText = (TextView) ((LinearLayout) ll.getChildAt(0)).getChildAt(2);
		tag.setSelected(!tag.isSelected());
		firstText.setTextColor(tag.isSelected() ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime) : activity.getResources().getColor(R.color.white1));
		secondText.setTextColor(tag.isSelected() ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime) : activity.getResources().getColor(R.color.white1));
		thirdText.setTextColor(tag.isSelected() ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime) : activity.getResources().getColor(R.color.white1));

		ll.setBackgroundResource(tag.isSelected() ? R.drawable.kuaisan_touzhu_bg_pressed:R.drawable.kuaisan_touzhu_bg);
		// Type 3 refuses a duplicate with a toast, and types 8 and 9 must pass validateTongxuan.
		// Either failure hands the tag to unselectItem and returns before the amount and clear
		// button are refreshed.
		if (activity.getPlayWayType() == 3) {
			if (activity.hasDuplicateSelection()) {
				activity.showToast("二同号单选不能重复");
				activity.unselectItem(tag);
				return;
			}
		} else if (activity.getPlayWayType() == 8 || activity.getPlayWayType() == 9)
			if (!activity.validateTongxuan()) {
				activity.unselectItem(tag);
				return;
			}
		activity.updateBetAmount(activity.getBetAmount(), activity.getPlayWayType(), true);
		if (!activity.noSelection())
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
		else
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
	}

}

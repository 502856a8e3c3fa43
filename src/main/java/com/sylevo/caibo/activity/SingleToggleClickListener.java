/*
 * Handles a tap on a one-text bet cell: it flips its BetItemTag and recolors the text and
 * background. It then validates the selection, and only a passing check updates the bet amount and
 * the clear button.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

final class SingleToggleClickListener implements View.OnClickListener {

	final KuaiSanActivity activity;

	SingleToggleClickListener(KuaiSanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View view) {
		LinearLayout linearLayout = (LinearLayout) view;
		BetItemTag tag = (BetItemTag) view.getTag();
		// Child 0 must be a LinearLayout whose first child is a TextView, or the casts throw.
		TextView textView = (TextView) ((LinearLayout) linearLayout.getChildAt(0)).getChildAt(0);
		tag.setSelected(!tag.isSelected());
		textView.setTextColor(tag.isSelected() ? activity.getResources().getColor(R.color.kuaisan_kaijiangtime) : activity.getResources().getColor(R.color.white1));
		linearLayout.setBackgroundResource(tag.isSelected() ? R.drawable.kuaisan_touzhu_bg_pressed:R.drawable.kuaisan_touzhu_bg);
		// Type 3 refuses a duplicate with a toast, and types 8 and 9 need validateTongxuan. Both
		// failures call unselectItem and return early.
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
		if (!activity.noSelection()) {
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
		}
		else {
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
		}
	}

}

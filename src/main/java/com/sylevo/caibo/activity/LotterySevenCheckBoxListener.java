/*
 * Handles a tap on a number check box in the seven-star lottery screen. It copies the box's
 * checked state into its BetItemTag, recolours the text, then recomputes the bets and refreshes
 * the bet info.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

/**
 * 7星彩详情监听器
 */
class LotterySevenCheckBoxListener implements View.OnClickListener {

	final LotterySevenStartActivity activity;

	LotterySevenCheckBoxListener(LotterySevenStartActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		//设置item状态，设置字体颜色
		CheckBox ck = (CheckBox) v;
		((BetItemTag) v.getTag()).setSelected(ck.isChecked());
		// Checked boxes get white text; unchecked ones get the title text colour.
		ck.setTextColor((ck.isChecked()) ? Color.WHITE : activity.getResources().getColor(R.color.titletextcolor));
		activity.updateSelection(activity.calculateBets());
		activity.refreshBetInfo();
	}
}

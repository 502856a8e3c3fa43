/*
 * Fills the fourth column of the seven-star picker with random numbers and redraws that column's
 * list. It then passes the recomputed bets to updateSelection.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class LotterySevenFourthRefreshListener implements View.OnClickListener {

	final LotterySevenStartActivity activity;

	LotterySevenFourthRefreshListener(LotterySevenStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//生成并显示随机号码
		activity.updateSelection(activity.randomFourthColumn());
		activity.fourthColumnAdapter.notifyDataSetChanged();

		activity.updateSelection(activity.calculateBets());

	}
}

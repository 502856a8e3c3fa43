package com.sylevo.horse;

import android.view.View;

import com.sylevo.caibo.db.LotteryDetails$RankInfo;

class RankUserAtClickListener implements View.OnClickListener {

	final HorseLotteryDetailsActivity activity;

	final LotteryDetails$RankInfo rankInfo;

	RankUserAtClickListener(
			HorseLotteryDetailsActivity dlt2lotterydetailsGActivity,
			LotteryDetails$RankInfo rankinfo1) {
		super();
		activity = dlt2lotterydetailsGActivity;
		rankInfo = rankinfo1;
	}

	/**
	 * Opens the at-user dialog with the rank entry's user name, nick name and user id, in that
	 * order.
	 */
	@Override
	public void onClick(View view) {
		activity.getAtTADialog(
				rankInfo.userName,
				rankInfo.nickName,
				rankInfo.userId);
	}
}

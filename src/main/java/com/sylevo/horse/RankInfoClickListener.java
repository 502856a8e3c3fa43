package com.sylevo.horse;

import android.view.View;

import com.sylevo.caibo.db.LotteryDetails$RankInfo;

class RankInfoClickListener implements
		View.OnClickListener {

	final HorseLotteryDetailsActivity activity;

	final LotteryDetails$RankInfo rankInfo;

	RankInfoClickListener(
			HorseLotteryDetailsActivity dlt2lotterydetailsGActivity,
			LotteryDetails$RankInfo rankinfo1) {
		super();
		activity = dlt2lotterydetailsGActivity;
		rankInfo = rankinfo1;
	}

	/**
	 * Hands the rank entry captured at construction to the activity; the clicked view is ignored.
	 */
	@Override
	public void onClick(View view) {
		activity.showRankInfo(rankInfo);
	}
}

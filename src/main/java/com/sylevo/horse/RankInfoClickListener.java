/*
 * Click handler bound to one rank entry on the lottery details screen. A click passes that stored
 * RankInfo to the activity's startUserInfo.
 */
package com.sylevo.horse;

import com.sylevo.caibo.activity.LotteryDetailsActivity;
import android.view.View;

import com.sylevo.caibo.db.LotteryDetails;

class RankInfoClickListener implements
		View.OnClickListener {

	final LotteryDetailsActivity activity;

	final LotteryDetails.RankInfo rankInfo;

	RankInfoClickListener(
			LotteryDetailsActivity dlt2lotterydetailsGActivity,
			LotteryDetails.RankInfo rankInfo) {
		super();
		activity = dlt2lotterydetailsGActivity;
		this.rankInfo = rankInfo;
	}

	@Override
	public void onClick(View view) {
		activity.startUserInfo(rankInfo);
	}
}

/*
 * Click handler bound to one rank entry. A click calls the activity's getAtTADialog with the
 * userName, nickName and userId read from the stored RankInfo at click time.
 */
package com.sylevo.horse;

import com.sylevo.caibo.activity.LotteryDetailsActivity;
import android.view.View;

import com.sylevo.caibo.db.LotteryDetails;

class RankUserAtClickListener implements View.OnClickListener {

	final LotteryDetailsActivity activity;

	final LotteryDetails.RankInfo rankInfo;

	RankUserAtClickListener(
			LotteryDetailsActivity dlt2lotterydetailsGActivity,
			LotteryDetails.RankInfo rankInfo) {
		super();
		activity = dlt2lotterydetailsGActivity;
		this.rankInfo = rankInfo;
	}

	@Override
	public void onClick(View view) {
		activity.getAtTADialog(
				rankInfo.userName,
				rankInfo.nickName,
				rankInfo.userId);
	}
}

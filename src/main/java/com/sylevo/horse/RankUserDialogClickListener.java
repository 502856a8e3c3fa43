/*
 * Same action as RankUserAtClickListener: a click calls getAtTADialog with the userName, nickName
 * and userId of the RankInfo bound when the listener was created.
 */
package com.sylevo.horse;

import com.sylevo.caibo.activity.LotteryDetailsActivity;
import android.view.View;

import com.sylevo.caibo.db.LotteryDetails;

class RankUserDialogClickListener implements
		View.OnClickListener {

	final LotteryDetailsActivity activity;

	final LotteryDetails.RankInfo rankInfo;

	RankUserDialogClickListener(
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

/*
 * Click listener bound to one RankInfo; each click passes that entry to
 * LotteryDetailsActivity.startUserInfo.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.LotteryDetails.RankInfo;

class LotteryDetailsRankInfoClickListener implements View.OnClickListener {
	final LotteryDetailsActivity activity;
	final RankInfo info;
	
	LotteryDetailsRankInfoClickListener(LotteryDetailsActivity activity,RankInfo info){
		this.activity = activity;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		activity.startUserInfo(info);
	}
}

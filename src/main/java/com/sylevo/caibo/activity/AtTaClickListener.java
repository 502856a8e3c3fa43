/*
 * Click listener bound to one RankInfo; each click passes that entry's userName, nickName and
 * userId to LotteryDetailsActivity.getAtTADialog, the same call AtTaButtonListener makes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.LotteryDetails.RankInfo;

class AtTaClickListener implements View.OnClickListener {
	final LotteryDetailsActivity activity;
	final RankInfo info;
	AtTaClickListener(LotteryDetailsActivity activity,RankInfo info){
		this.activity = activity;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		activity.getAtTADialog(info.userName,info.nickName,info.userId);
	}
}

/*
 * Click listener bound to one RankInfo row; a click calls the activity's getAtTADialog with that
 * row's userName, nickName and userId, fixed when the listener is built.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.LotteryDetails.RankInfo;

class AtTaButtonListener implements View.OnClickListener {
	final LotteryDetailsActivity activity;
	final RankInfo info;
	AtTaButtonListener(LotteryDetailsActivity activity,RankInfo info){
		this.activity = activity;
		this.info =info;
	}
	@Override
	public void onClick(View v) {
		activity.getAtTADialog(info.userName,info.nickName,info.userId);
	}
}

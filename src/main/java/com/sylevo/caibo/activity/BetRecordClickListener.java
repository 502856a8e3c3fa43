/*
 * Click listener that builds the bet-record intent from HorseBetRecordInfo.createIntent with the
 * stored lottery type, the HotStar's virtualmoney and true, then starts it from the
 * LotteryDetailsActivity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.HotStar;
import com.sylevo.horse.HorseBetRecordInfo;

class BetRecordClickListener implements View.OnClickListener {
	final LotteryDetailsActivity activity;
	final String lotteryType;
	final HotStar hotStar;
	BetRecordClickListener(LotteryDetailsActivity activity,String lotteryType,HotStar hotStar){
		this.activity = activity;
		this.lotteryType = lotteryType;
		this.hotStar = hotStar;
	}
	@Override
	public void onClick(View v) {
		Intent betIntent = HorseBetRecordInfo.createIntent(activity.appContext,lotteryType,hotStar.virtualmoney,true);
		activity.startActivity(betIntent);
	}
}

package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

/**
 * Passes the event key and the lottery label to MobclickAgent.onEvent, then opens LotteryListActivity for the
 * current lotteryId.
 */
class SevenHappyMoreClickListener implements View.OnClickListener {
	final SevenHappyActivity activity;

	SevenHappyMoreClickListener(SevenHappyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
		Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId), true);
		activity.startActivity(intent);
	}
}

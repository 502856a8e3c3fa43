package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

/**
 * Passes the event key and the lottery label to a_2.a, then opens LotteryListActivity for the
 * current lotteryCode.
 */
class SevenHappyMoreClickListener implements View.OnClickListener {
	final SevenHappyActivity activity;

	SevenHappyMoreClickListener(SevenHappyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getEventLabel(activity.lotteryCode));
		Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryCode, ChineseNumber.getLotteryName(activity.lotteryCode), true);
		activity.startActivity(intent);
	}
}

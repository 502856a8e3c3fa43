/*
 * A click logs an analytics event through `MobclickAgent` with the lottery's name as its value,
 * then opens the lottery list for `activity.lotteryId`.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

class HappyPockerMoreClickListener implements View.OnClickListener {
	final HappyPockerActivity activity;
	HappyPockerMoreClickListener(final HappyPockerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The event value comes from the activity's own `getLotteryName`, a separate lookup from
		// the one used for the list title.
		MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
		// Opens the lottery list for the current code, titled with ChineseNumber.getLotteryName of the
		// same code.
		final Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId), true);
		activity.startActivity(intent);
	}
}

/*
 * On click, records an analytics event labelled with the current lottery's name. It then opens
 * LotteryListActivity for the same lotteryId, passing the name from ChineseNumber and true.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

class HappyTenLotteryClickListener implements View.OnClickListener {
	final HappyTenActivity activity;

	HappyTenLotteryClickListener(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong",  activity.getLotteryName(activity.lotteryId));

		Intent it = LotteryListActivity.newIntent(activity, activity.lotteryId,
				 ChineseNumber.getLotteryName(activity.lotteryId), true);
		activity.startActivity(it);
	}
}

/*
 * A click on any row, whatever its position, records the same analytics event as
 * HappyTenLotteryClickListener. It then opens LotteryListActivity for the activity's current
 * lotteryId, so every row leads to the same screen.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

class LotteryListClickListener implements AdapterView.OnItemClickListener {
	final HappyPockerActivity activity;

	LotteryListClickListener(HappyPockerActivity activity) {
		this.activity = activity;
	}

	/**
	 * position and id are not read.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MobclickAgent.onEvent(activity.appContext,
				"event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
		
		Intent it = LotteryListActivity.newIntent(activity,
				activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId), true);
		
		activity.startActivity(it);
	}
}

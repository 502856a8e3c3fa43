/*
 * List item handler that logs an analytics event with the current lottery's name through
 * MobclickAgent, then opens LotteryListActivity for activity.lotteryId. The clicked position is
 * ignored, so every item opens the same list.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

class SevenHappyMoreItemClickListener implements AdapterView.OnItemClickListener {
	final SevenHappyActivity activity;

	SevenHappyMoreItemClickListener(SevenHappyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
		Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId), true);
		activity.startActivity(intent);
	}

}

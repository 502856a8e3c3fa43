/*
 * Click handler that logs an analytics event tagged with the current lottery name, shows that name
 * as a toast, and opens LotteryListActivity for lotteryId with its name from ChineseNumber and a
 * true flag.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.betting.ChineseNumber;

class ShuangseqiuMoreClickListener implements View.OnClickListener {
	
	ShuangseqiuMoreClickListener(GCShuangseqiuActivity activity){
		this.activity = activity;
	}

	final GCShuangseqiuActivity activity;

	@Override
		public void onClick(View v){
			MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
			activity.showToast(activity.getLotteryName(activity.lotteryId));
			Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId),true);
			activity.startActivity(intent);
		}
}

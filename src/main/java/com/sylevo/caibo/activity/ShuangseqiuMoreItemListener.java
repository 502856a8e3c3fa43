/*
 * List-item handler: a click on any row, whatever its position or id, logs the same event with the
 * current lottery name and opens LotteryListActivity for the activity's lotteryId, without showing
 * a toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.betting.ChineseNumber;

class ShuangseqiuMoreItemListener implements AdapterView.OnItemClickListener{
	
	ShuangseqiuMoreItemListener(GCShuangseqiuActivity activity){
		this.activity = activity;
	}
	
	final GCShuangseqiuActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
		
		Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId),true);
		activity.startActivity(intent);
	}

}

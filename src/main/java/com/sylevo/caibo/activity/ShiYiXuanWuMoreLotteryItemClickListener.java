/*
 * Whichever row is tapped, it ignores position and id. It logs the same analytics event as the
 * "more lotteries" click and starts LotteryListActivity for the activity's current lotteryId with
 * its ChineseNumber name.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

class ShiYiXuanWuMoreLotteryItemClickListener implements AdapterView.OnItemClickListener{
		ShiYiXuanWuMoreLotteryItemClickListener(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
			Intent i = LotteryListActivity.newIntent(activity, 
					activity.lotteryId,
					ChineseNumber.getLotteryName(activity.lotteryId), true);
			
			activity.startActivity(i);
		}
			
	}

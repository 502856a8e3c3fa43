/*
 * On click, logs an analytics event labelled with the current lottery's name. It then opens
 * LotteryListActivity for the activity's lotteryId, passing its ChineseNumber name and the flag
 * true.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

class ShiYiXuanWuMoreLotteryClickListener implements View.OnClickListener{
		ShiYiXuanWuMoreLotteryClickListener(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		/**
		 * 点击“更多彩种”之后，打开彩种列表
		 */
		@Override
		public void onClick(View v) {
			MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
			Intent i = LotteryListActivity.newIntent(activity, 
					activity.lotteryId,
					ChineseNumber.getLotteryName(activity.lotteryId), true);
			
			activity.startActivity(i);
		}
	}

/*
 * Splits remainingSeconds into minutes and seconds, for example 125 gives m 2 and s 5. It joins
 * them through padZero with a colon, and shows 预售中 once 600 or more seconds remain, before
 * refreshing the view.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.common.util.StringUtils;

class ShiYiXuanWuSaleCountdownHandler extends Handler {
		ShiYiXuanWuSaleCountdownHandler(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);//计算倒计时的表示
			int m = (int) activity.remainingSeconds / 60;//剩余的分钟数
			int s = (int) activity.remainingSeconds % 60;//剩余的秒数
			activity.countdownText = StringUtils.padZero(m) + ":" + StringUtils.padZero(s);
		    if (m >= 10) {
		    	activity.countdownText = "预售中";
		    }
		    activity.refreshCountdownView();
		}
		
	}

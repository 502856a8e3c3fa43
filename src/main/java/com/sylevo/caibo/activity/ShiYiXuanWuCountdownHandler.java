/*
 * On message 1, starts the once-a-second countdown if time remains and the static countdownTimer
 * is null. A new timer is created only while that shared field is null. Any old task is cancelled
 * before a fresh ShiYiXuanWuCountdownTask is scheduled with no delay and a 1000 ms period.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class ShiYiXuanWuCountdownHandler extends Handler {
		ShiYiXuanWuCountdownHandler(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
	    @Override
	    public synchronized void handleMessage(Message msg) {
			if (msg.what == 1) {
				//倒计时未结束且尚无定时器时，创建定时器TimerTask
				if (activity.remainingSeconds > 0 && ShiYiXuanWuActivity.countdownTimer == null) {
					ShiYiXuanWuActivity.countdownTimer = new Timer();
					if (activity.countdownTask != null) {
						activity.countdownTask.cancel();
					}
					activity.countdownTask = null;
					activity.countdownTask = new ShiYiXuanWuCountdownTask(this);
					ShiYiXuanWuActivity.countdownTimer.schedule(activity.countdownTask, 0, 1 * 1000);
				}
			} 
		}
		
	}

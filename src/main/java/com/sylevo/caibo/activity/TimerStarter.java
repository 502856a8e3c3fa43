/*
 * On message 1, while time remains, starts the shared countdown: a new Timer runs
 * ShiShiCaiCountdownTask now and then every second.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class TimerStarter extends Handler  {
	TimerStarter(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	final ShiShiCaiActivity activity;

	@Override
	public synchronized void handleMessage(Message msg) {
		if (msg.what != 1)
			return;
		if (activity.leftTime > 0) {
			
			// countdownTimer is static, so messages do nothing while it is set; only when creating
			// it is previousTimer cancelled and dropped.
			if (ShiShiCaiActivity.countdownTimer == null) {
				ShiShiCaiActivity.countdownTimer = new Timer();
				if(activity.previousTimer!=null){
					activity.previousTimer.cancel();
				}

				activity.previousTimer = null;
				ShiShiCaiCountdownTask task = new ShiShiCaiCountdownTask(this);
				// 每秒执行一次倒计时
				ShiShiCaiActivity.countdownTimer.schedule(task, 0, 1000);
			}
		}

	}
}

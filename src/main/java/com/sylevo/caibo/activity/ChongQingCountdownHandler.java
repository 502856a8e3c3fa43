/*
 * On message 1, starts the per-second countdown for ChongQingShiShiCaiActivity unless
 * remainingSeconds is already 0 or less. The Timer is a static field shared by all instances, so
 * it is created only when null, and a repeated start does nothing. lastTimer is cancelled and
 * cleared first.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class ChongQingCountdownHandler extends Handler {

	final ChongQingShiShiCaiActivity activity;

	@Override
	public synchronized void handleMessage(Message msg) { // 消息处理
		switch (msg.what) {
		case 1: // 倒计时启动
			if (activity.remainingSeconds <= 0) // 时间已到则不启动倒计时
				break;
			if (ChongQingShiShiCaiActivity.countdownTimer == null) {
				ChongQingShiShiCaiActivity.countdownTimer = new Timer();
				if (activity.lastTimer != null) {
					activity.lastTimer.cancel();
				}
				activity.lastTimer = null;
				ChongQingCountdownTask task = new ChongQingCountdownTask(this);
				ChongQingShiShiCaiActivity.countdownTimer.schedule(task, 0, 1000); // 每秒变化一次
			}
			break;
		default:
			break;
		}
	}

	ChongQingCountdownHandler(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}
}

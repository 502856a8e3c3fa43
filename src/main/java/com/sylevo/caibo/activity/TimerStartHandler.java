/*
 * On message 1, refreshes the title and mission data for the current play way. It then stores a
 * new static refreshTimer that runs KuaiSanRefreshTimerTask after 30 s and every 30 s after that.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class TimerStartHandler extends Handler{
	final KuaiSanActivity activity;

	TimerStartHandler(KuaiSanActivity activity) {
		super();
		this.activity = activity;
	}


	public void handleMessage(Message message) {
		if (message.what == 1) {
			activity.updateTitleText(activity.getPlayWayType());
			activity.requestMissionData(1, 1);
			KuaiSanActivity.refreshTimer = new Timer();
			KuaiSanActivity.refreshTimer.schedule(new KuaiSanRefreshTimerTask(activity), 30000L, 30000L);
		}
	}

}

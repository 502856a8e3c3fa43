/*
 * Keeps a long-lived background service running and has the application set up its alarms each
 * time the service is created. It returns START_STICKY so the system restarts it after killing it,
 * and it starts itself again when destroyed.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.util.log.Logger;

/**
 * 后台服务类，被销毁时会重新启动自身
 */
public class BackgroundService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.debug("BackgroundService", "onCreate");
		((CaiboApp) getApplicationContext()).scheduleAlarms();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Starting the service from onDestroy recreates it right away, so a normal stop does not
		// leave it down.
		startService(new Intent(this, BackgroundService.class));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}
}

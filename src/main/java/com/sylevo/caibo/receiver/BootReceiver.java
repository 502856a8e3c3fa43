/*
 * Restarts the background service from system broadcasts and logs map initialization failures that
 * arrive as broadcasts. On each time tick it scans the running services for the background
 * service's class name and starts the service only if no entry matches. On boot completion it
 * starts the service without checking, and the three error actions only write warnings.
 */
package com.sylevo.caibo.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.BackgroundService;

/**
 * 监听开机启动
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 在收到时间改变时后，若后台Service没有运行，则开启
		if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
			boolean isServiceRunning = false;
			ActivityManager manager = (ActivityManager) CaiboApp.getInstance()
					.getBaseContext()
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Passing Integer.MAX_VALUE asks for every running service. The flag stays true once
			// any entry matches, so several matching entries change nothing.
			for (ActivityManager.RunningServiceInfo service : manager
					.getRunningServices(Integer.MAX_VALUE)) {
				if ("com.sylevo.caibo.service.BackgroundService"
						.equals(service.service.getClassName())) {
					isServiceRunning = true;
				}
			}
			if (!isServiceRunning) {
				Intent backgroundService = new Intent(context,
						BackgroundService.class);
				context.startService(backgroundService);
			}
			// 在开机时，启动后台Service服务
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent backgroundService = new Intent(context,
					BackgroundService.class);
			context.startService(backgroundService);
		}else if(intent.getAction().equals("permission check error")){
			   Log.w("ERROR", "初始化百度地图失败，权限检查失败");
  	  		}else if(intent.getAction().equals("network error")){
		    Log.w("ERROR", "初始化百度地图失败，网络错误");
  	  		}else if(intent.getAction().equals("error_code")){
		    Log.w("ERROR", "初始化百度地图失败，密钥错误");
  	  		}
	}

}

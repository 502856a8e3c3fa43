/*
 * Handler for JingcaiBasketBallActivity: any message reloads the match data through refreshData,
 * but only while the activity's autoRefresh flag is on.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class BasketAutoRefreshHandler extends Handler {
	final JingcaiBasketBallActivity activity;
	
	BasketAutoRefreshHandler(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.autoRefresh) {
			activity.refreshData();
		}
	}
}

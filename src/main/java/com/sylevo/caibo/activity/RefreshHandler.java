/*
 * On message 1, advances the activity's rolling numbers and then redraws their views; other
 * messages are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

	RefreshHandler ( MoFaActivity activity )
	{
		this.activity = activity;
	}

	final MoFaActivity activity;

	@Override
	public void handleMessage(Message msg) {
		
		if (msg.what == 1) {
			activity.rollNumbers();
			activity.refreshNumberViews();
		}
		
	}
}

package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylevo.caibo.CaiboApp;

/**
 * Message 82 (sent from onCreate) registers this handler for service pushes (index 33) and keeps
 * it as the server button's tag; a push shows the server tip.
 */
class FloatMenuLayoutHandler extends Handler {

	final FloatMenuActivity activity;

	FloatMenuLayoutHandler(FloatMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 82) {
			activity.serverButton.setTag(this);
			CaiboApp.getInstance().registerHandler(33, this);
			activity.setServerTextVisible(true);
		} else {
			activity.serverTipImage.setVisibility(View.VISIBLE);
		}
	}
}

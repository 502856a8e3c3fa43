/*
 * Toggles the send button from handler messages. Code 100 makes it white and clickable, code 101
 * gives it the write_send_bg color and makes it unclickable, and other codes change nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.caibowin.R;

class SendButtonStateHandler extends Handler {

	final SendblogActivity activity;

	SendButtonStateHandler(SendblogActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {

		if(msg.what == 100){
			activity.baseLayout.sendButton.setTextColor(activity.appContext.getResources().getColor(R.color.white));
			activity.baseLayout.sendButton.setClickable(true);
		}else if(msg.what == 101){
			activity.baseLayout.sendButton.setTextColor(activity.appContext.getResources().getColor(R.color.write_send_bg));
			activity.baseLayout.sendButton.setClickable(false);
		}

	}

}

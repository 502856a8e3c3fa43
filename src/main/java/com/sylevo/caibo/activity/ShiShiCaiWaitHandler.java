/*
 * On any message, sets the activity's issue status text to a fixed waiting message; the message
 * content is ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class ShiShiCaiWaitHandler extends Handler {
	final ShiShiCaiActivity activity;

	ShiShiCaiWaitHandler(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.issueStatusText.setText("上期等待开奖...");
	}
}

/*
 * Copies msg.arg1 into activity.drawState, logs that value, and applies it through setDrawState,
 * after the superclass handler has run.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

class ShiShiCaiStateHandler extends MessageHandler {
	final ShiShiCaiActivity activity;

	ShiShiCaiStateHandler(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.drawState = msg.arg1;
		activity.printLogD(activity.drawState + "");
		activity.setDrawState(activity.drawState);
	}
}

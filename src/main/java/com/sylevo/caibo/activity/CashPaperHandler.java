/*
 * Handler bound to a CashPaperActivity. It only passes messages to the base Handler, so it acts on
 * none of them.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class CashPaperHandler extends Handler {

	final CashPaperActivity activity;

	@Override
	public void handleMessage(Message msg) { // 消息处理
		super.handleMessage(msg);
	}

	CashPaperHandler(CashPaperActivity activity) {
		this.activity = activity;
	}
}

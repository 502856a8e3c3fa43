/*
 * For CashPaperActivity, a message with what 1 recomputes amountText through calCurrentAmount and
 * then shows it in amountView; other codes do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class CashPaperUpdateHandler extends Handler {

	final CashPaperActivity activity;

	@Override
	public void handleMessage(Message msg) { // 消息处理
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			activity.calCurrentAmount(activity.amountText);
			activity.amountView.setText(activity.amountText);
			break;
		}
	}

	CashPaperUpdateHandler(CashPaperActivity activity) {
		this.activity = activity;
	}
}

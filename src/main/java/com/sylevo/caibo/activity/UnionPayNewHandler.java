/*
 * Calls refreshView on its activity for every message, whatever it carries, on the looper of the
 * thread that created it.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class UnionPayNewHandler extends Handler{
	UnionPayNewHandler(Recharge_UnionPay_NewActivity ac){
		activity = ac;
	}
	final Recharge_UnionPay_NewActivity activity;

	@Override
	public void handleMessage(Message msg) {
		activity.refreshView();
	}
}

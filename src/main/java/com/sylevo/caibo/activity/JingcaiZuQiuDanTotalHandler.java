/*
 * While the activity is active, adds arg1 times arg2 to its danTotal through setDanTotalAmount and
 * logs the product.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.util.log.Logger;

class JingcaiZuQiuDanTotalHandler extends MessageHandler {

	final JingcaiZuQiuNewAcitivity activity;
	
	JingcaiZuQiuDanTotalHandler(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message mes) {
		if (activity.active) {
			int first = mes.arg1;
			int last = mes.arg2;
			// For example, arg1 3 and arg2 2 add 6 to the current total.
			int danTotal = first * last;
			activity.setDanTotalAmount(activity.danTotal + danTotal);
			Logger.debug("dan total ", " dan total " + last);
			Logger.debug("dan total ", " the calculated total " + danTotal);
		}

	}
}

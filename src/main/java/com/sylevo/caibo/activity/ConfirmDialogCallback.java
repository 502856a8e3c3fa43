/*
 * Sends the coupon exchange when the MyJifenExchange confirm dialog reports action 0, using the
 * code and points that activity holds at that moment.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.control.DialogCallback;

/**
 * Confirms a coupon (raffle tab) exchange, request 1637.
 */
class ConfirmDialogCallback implements DialogCallback {

	final MyJifenExchange activity;

	ConfirmDialogCallback(MyJifenExchange activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... args) {
		if (action == 0) {
			// The wait dialog is opened before the send so it covers the request.
			activity.initLogoWaitDialog(true);
			activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1637(
					activity.getHandler(), activity.getClientInfo(), activity.exchangeCode,
					activity.costPoints));
		}
		// Every action, including ones that send nothing, is reported as handled.
		return true;
	}
}

/*
 * Waits for the user to confirm, then sends the exchange using the activity's exchangeCode and
 * costPoints.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.control.DialogCallback;

/**
 * Confirms a win-lottery exchange (request 1612) for the item chosen in the list.
 */
class CancelDialogCallback implements DialogCallback {

	final MyJifenExchange activity;

	CancelDialogCallback(MyJifenExchange activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... args) {
		if (action == 0) {
			activity.initLogoWaitDialog(true);
			// The wait dialog opens before the send, so the user sees progress until the 1612
			// reply; the last argument is sent empty.
			activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1612(
					activity.getHandler(), activity.getClientInfo(), activity.exchangeCode,
					activity.costPoints, ""));
		}
		return true;
	}
}

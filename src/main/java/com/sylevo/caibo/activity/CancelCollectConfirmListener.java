package com.sylevo.caibo.activity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.DialogCallback;

class CancelCollectConfirmListener implements DialogCallback {

	final CancelCollectListener owner;

	CancelCollectConfirmListener(CancelCollectListener me) {
		owner = me;
	}

	/**
	 * Only actionId 0 sends anything. It sends the cancel request, then the same sendSixText
	 * request sent after a location fix, with the current coordinates and order. Every action
	 * returns true.
	 */
	public boolean handleAction(int actionId, Object... args) {
		if (actionId == 0) {
			RequestSender.getInstance().sendSevenText(
					owner.adapter.activity.getHandler(),
					CaiboApp.getInstance().getAppId(),
					"android_3.6",
					"cancle",
					owner.adapter.activity.orderNo,
					owner.station.getUsername(),
					owner.station.getMerchant_no(), "");

			RequestSender.getInstance().sendSixText(
					owner.adapter.activity.getHandler(),
					owner.adapter.activity.getUserId(),
					owner.adapter.activity.getToken(),
					owner.adapter.activity.getSessionKey(),
					owner.adapter.activity.subType,
					owner.adapter.activity.coordinates,
					owner.adapter.activity.orderNo);
		}
		return true;
	}
}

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
	 * Only actionId 0 sends anything. It sends the cancel request for the signed-in user, then the
	 * same nearby-stations request sent after a location fix (current coordinates and lottery).
	 * Every action returns true.
	 */
	public boolean handleAction(int actionId, Object... args) {
		if (actionId == 0) {
			RequestSender.getInstance().sendSevenText(
					owner.adapter.activity.getHandler(),
					CaiboApp.getInstance().getAppId(),
					"android_3.6",
					"cancle",
					owner.adapter.activity.userName,
					owner.station.getUsername(),
					owner.station.getMerchant_no(), "");

			CommitOrderActivity activity = owner.adapter.activity;
			RequestSender.getInstance().sendSixText(activity.getHandler(),
					activity.getProvince(), activity.getCity(), activity.getDistrict(),
					activity.caizhongId, activity.latLng, activity.userName);
		}
		return true;
	}
}

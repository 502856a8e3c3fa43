package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.cp365.caibodata.AlertMessage;

import rx.functions.Action1;

/**
 * The commit check passed: the appointment is posted with the final address.
 */
class PlaceSuccessListener implements Action1<AlertMessage> {

	final CommitOrderActivity activity;
	final String finalAddress;

	PlaceSuccessListener(CommitOrderActivity activity, String finalAddress) {
		this.activity = activity;
		this.finalAddress = finalAddress;
	}

	@Override
	public void call(AlertMessage alertMessage) {
		activity.showManyPostDialog(activity, "请稍候...");
		RequestSender.getInstance().sendFifteenText(activity.getHandler(), activity.mobile,
				activity.getProvince(), activity.getCity(), activity.getDistrict(),
				finalAddress, activity.latLng, activity.saveNum, activity.merchantNo,
				activity.username, activity.userName, activity.distance, activity.takeTicketType,
				activity.getTimeRange(), activity.getUserTruename());
	}
}

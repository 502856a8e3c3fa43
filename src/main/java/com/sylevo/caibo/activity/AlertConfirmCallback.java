/*
 * Handles the button press on the alert dialog built by AlertMessageAction. On action 0 it shows a
 * wait dialog and sends the order request through RequestSender. The request carries the
 * activity's location, merchant, user and ticket fields, plus the order id the owner was created
 * with.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.DialogCallback;

class AlertConfirmCallback implements DialogCallback {

    final AlertMessageAction owner;

    AlertConfirmCallback(AlertMessageAction targetAction) { owner = targetAction; }

    @SuppressWarnings("unused")
    @Override
    public boolean handleAction(int actionId, Object... params) {
        // Any other action id sends nothing, and the method returns true either way.
        if (actionId == 0) {
            owner.activity.showManyPostDialog(owner.activity, "请稍候...");
            RequestSender.getInstance().sendFifteenText(owner.activity.getHandler(),
                    owner.activity.mobile,
                    owner.activity.getProvince(),
                    owner.activity.getCity(),
                    owner.activity.getDistrict(),
                    owner.orderId,
                    owner.activity.latLng,
                    owner.activity.saveNum,
                    owner.activity.merchantNo,
                    owner.activity.username,
                    owner.activity.userName,
                    owner.activity.distance,
                    owner.activity.takeTicketType,
                    owner.activity.getTimeRange(),
                    owner.activity.getUserTruename());
        }
        return true;
    }
}

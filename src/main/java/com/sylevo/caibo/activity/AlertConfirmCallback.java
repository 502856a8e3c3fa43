package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.DialogCallback;

class AlertConfirmCallback implements DialogCallback {

    final AlertMessageAction owner;

    AlertConfirmCallback(AlertMessageAction targetAction) { owner = targetAction; }

    @SuppressWarnings("unused")
    @Override
    public boolean handleAction(int actionId, Object... params) {
        // Only action 0 sends: a wait dialog is shown, then the order goes out built from the
        // activity's current fields plus the stored orderId. Always reports handled.
        if (actionId == 0) {
            owner.activity.showManyPostDialog(owner.activity, "请稍候...");
            RequestSender.getInstance().sendFifteenText(owner.activity.getHandler(),
                    owner.activity.userId,
                    owner.activity.getLotteryId(),
                    owner.activity.getIssue(),
                    owner.activity.getBetCode(),
                    owner.orderId,
                    owner.activity.pickAmount,
                    owner.activity.pickType,
                    owner.activity.merchantNo,
                    owner.activity.merchantUsername,
                    owner.activity.pickCount,
                    owner.activity.merchantDistance,
                    owner.activity.pickDetail,
                    owner.activity.getBetInfo(),
                    owner.activity.getUserTruename());
        }
        return true;
    }
}

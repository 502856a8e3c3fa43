/*
 * Receives an AlertMessage from an Rx stream, stores its text on the CommitOrderActivity and shows
 * it in a MessageDialog. Confirming that dialog goes through AlertConfirmCallback, which submits
 * the order held in orderId.
 */
package com.sylevo.caibo.activity;

import com.sylevo.cp365.caibodata.AlertMessage;
import com.zentarex.control.MessageDialog;

class AlertMessageAction implements rx.functions.Action1 {

    final CommitOrderActivity activity;

    final String orderId;

    AlertMessageAction(CommitOrderActivity targetActivity, String s) {
        activity = targetActivity;
        orderId = s;
    }

    @Override
    public void call(Object o) {
        showAlert((AlertMessage)o);
    }

    public void showAlert(AlertMessage am) {
        activity.extraInfo = am.getMsg();

        MessageDialog dialog = new MessageDialog(activity,
                1,
                new AlertConfirmCallback(this),
                "提示",
                activity.extraInfo);

        dialog.show();
    }
}

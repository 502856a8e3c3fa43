/*
 * Handles the reply to an order reminder request. Status "0" shows the message in an error dialog
 * and reloads the project status; any other status only shows the message as a toast.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.RemindOrderData;

import rx.functions.Action1;

class RemindOrderCallback implements Action1<RemindOrderData> {
    final BetRecordInfoFragment fragment;

    RemindOrderCallback(BetRecordInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onRemindOrder(RemindOrderData remindOrderData) {
        // A null status throws here.
        if (remindOrderData.status.equals("0")) {
            this.fragment.showErrorDialog(remindOrderData.msg);
            this.fragment.loadProjectStatus();
            return;
        }
        this.fragment.showToast(remindOrderData.msg);
    }

    @Override
    public void call(RemindOrderData remindOrderData) {
        onRemindOrder(remindOrderData);
    }
}

/*
 * Dialog callback for the notification detail screen. Action type 4 with choice 0 sends a delete
 * request for the current message, shows a toast and closes the dialog. Action type 5 with choice
 * 0 only closes the dialog.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.DialogCallback;

class NotificationEventListener implements DialogCallback {

    final NotificationDetailActivity activity;

    NotificationEventListener(NotificationDetailActivity notificationDetailActivity) {
        activity = notificationDetailActivity;
    }

    @Override
    public boolean handleAction(int actionType, Object... params) {
        if (actionType == 4)
            switch (Integer.parseInt(params[0].toString())) {
                default:
                    break;

                case 0:
                    RequestSender.getInstance().sendTextItemK(activity.messageId, activity.requestCallback);
                    activity.showToast("\u6b63\u5728\u5220\u9664\u901a\u77e5..");
                    activity.atDialog.dismiss();
                    break;
            }
        else if (actionType == 5) {
            int i = Integer.parseInt(params[0].toString());
            if (i == 0) {
                activity.atDialog.dismiss();
            }
        }
        return true;
    }
}

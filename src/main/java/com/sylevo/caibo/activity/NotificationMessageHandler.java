/*
 * Handles reply messages for the notification detail screen while it is active. It first closes
 * the progress dialog. For what 0 and arg1 290, it deletes the message from the local database
 * under the current account, shows a toast and finishes. Any other arg1 gets a mapped error toast.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabase;

class NotificationMessageHandler extends MessageHandler {

    final NotificationDetailActivity activity;

    NotificationMessageHandler(NotificationDetailActivity notificationDetailActivity) {
        super();
        activity = notificationDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after the activity stops being active are dropped without closing
        // the dialog.
        if (activity.active) {
            int i = msg.what;
            int j = msg.arg1;
            activity.closeDialog();
            if (i == 0)
                switch (j) {
                    default:
                        // The code is mapped to a string resource, and a result of 0 means no
                        // toast.
                        i = ErrorMessageMapper.getErrorMessageRes(i);
                        if (i != 0)
                            Toast.makeText(activity, i, Toast.LENGTH_LONG).show();
                        break;
                    case 290:
                        String s = CaiboApp.getInstance().getCurrentAccount().userId;
                        CaiboDatabase.getInstance().deleteMessage(activity, s, activity.messageType, activity.messageId, null);
                        activity.showToast("\u5220\u9664\u901a\u77e5\u6210\u529f");
                        activity.finish();
                        break;
                        
                }
        }
    }
}

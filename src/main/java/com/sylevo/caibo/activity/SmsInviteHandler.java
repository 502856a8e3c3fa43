/*
 * Shows the outcome of an SMS invite while the activity is active. A what of 0 with code 407 and
 * obj "1" shows the sent toast; other codes under what 0 show nothing. A what of 3000 shows obj as
 * the text. Any other what is mapped to a string resource and shown only when that resource id is
 * nonzero.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

class SmsInviteHandler extends MessageHandler {
    final SMSInviteActivity activity;

    SmsInviteHandler(SMSInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.active) {
            int eventid = msg.what;
            int code = msg.arg1;
            if (eventid == 0) {
                if (code == 407) {
                    // obj must be a non-null String here, or the cast or equals call fails.
                    if (((String) msg.obj).equals("1")) {
                        activity.showToast("已发出邀请");
                    }
                }
            } else if (eventid == 3000) {
                String content = (String) msg.obj;
                activity.showToast(content);
            } else {
                int resid = ErrorMessageMapper.getErrorMessageRes(eventid);
                if (resid != 0) {
                    Toast.makeText(activity, resid, Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}

/*
 * Dispatches server responses for a BaseActivity. It reads the response code from message.what and
 * the sequence id from arg1. Messages that arrive while the activity is not active are dropped.
 * Code 0 passes the result on, 3000 shows the text it carries and reports an error, 2000 asks for
 * a resend, and any other code reports a plain error.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;

class BaseActivityHandler extends MessageHandler {
    final BaseActivity activity;

    BaseActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void postMessage(int responseCode, int what, int seqId, Object data) {
        // Only delegates to MessageHandler.
        super.postMessage(responseCode, what, seqId, data);
    }

    @Override
    public void handleMessage(Message message) {
        try {
            if (activity.active) {
                int responseCode = message.what;
                int seqId = message.arg1;
                if (responseCode == 0) {
                    // Clears the bean stored under this activity's class name and sequence id
                    // before the callback runs.
                    CaiboApp.removeBean(activity.getClassName(), seqId);
                    if (message.obj != null) {
                        activity.ResponseSuccess(seqId, message);
                    }
                    activity.closeDialog();
                } else if (responseCode == 3000) {
                    CaiboApp.removeBean(activity.getClassName(), seqId);
                    if (message.obj != null) {
                        String errMsg = (String) message.obj;
                        activity.showToast(errMsg);
                        activity.ResponseError(seqId, message, true);
                    } else {
                        activity.ResponseError(seqId, message, false);
                    }
                    activity.closeDialog();
                } else if (responseCode == 2000) {
                    // The bean is not removed and the dialog stays open here, so the request
                    // remains registered for the resend.
                    activity.NeedResend(seqId, message);
                } else {
                    // Unlike the success branch, the dialog is closed before the error callback
                    // runs.
                    CaiboApp.removeBean(activity.getClassName(), seqId);
                    activity.closeDialog();
                    activity.ResponseError(seqId, message, false);
                }
            }
        } catch (Exception e) {
            // Exceptions from the callbacks are printed and swallowed, so they do not leave
            // handleMessage.
            e.printStackTrace();
        }
    }
}

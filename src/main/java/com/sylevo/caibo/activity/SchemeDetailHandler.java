/*
 * Receives the scheme-detail response for PKSchemeDetailActivity. While the activity is active, it
 * closes the waiting dialog and appends any returned PKSchemeDetail array to activity.schemes. It
 * then refreshes the adapter and sets requestId to -1.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.db.PKSchemeDetail;

class SchemeDetailHandler extends MessageHandler {
    final PKSchemeDetailActivity activity;

    SchemeDetailHandler(PKSchemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void postResult(int what, int errCode, int seqNo, Object data) {
        // Only delegates to MessageHandler.
        super.postResult(what, errCode, seqNo, data);
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.active) {
            int id = message.what;
            activity.closeLogoWaitDialog();
            // Only code 0 with a payload appends, and it appends rather than replaces, so earlier
            // entries stay. Other responses leave the list as it is, but still close the dialog
            // and reset requestId.
            if (id == 0 && message.obj != null) {
                PKSchemeDetail[] schemes = (PKSchemeDetail[]) message.obj;
                for (PKSchemeDetail scheme : schemes) {
                    activity.schemes.add(scheme);
                }
                activity.adapter.notifyDataSetChanged();
            }
            activity.requestId = -1;
        }
    }
}

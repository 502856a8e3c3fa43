/*
 * Delivers loading results to JingcaiZuQiuNewAcitivity. Messages are dropped once the activity is
 * inactive; otherwise loading is cleared, and only a what 0 reply for request 1049 with a non-null
 * payload reaches onMatchesLoaded, with arg2 as the index.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

 class JingcaiMessageHandler extends MessageHandler{
    final JingcaiZuQiuNewAcitivity activity;

    JingcaiMessageHandler(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (!this.activity.active) {
            return;
        }
        // Loading is cleared for every message that reaches here, including ones the checks below
        // then drop.
        this.activity.setLoading( false);
        switch (msg.what) {
            default:
                return;
            case 0: {
                int requestCode = msg.arg1;
                if (msg.obj == null) {
                    return;
                }
                if (requestCode != 1049) {
                    return;
                }
                int index = msg.arg2;
                this.activity.onMatchesLoaded(msg, index);
            }
        }
    }
}

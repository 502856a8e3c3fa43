/*
 * Handler that, for every message whatever its content, makes the activity call refresh(0).
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class JingcaiRefreshHandler extends Handler {
    final JingcaiZuQiuNewAcitivity activity;

    JingcaiRefreshHandler(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        this.activity.refresh(0);
    }
}

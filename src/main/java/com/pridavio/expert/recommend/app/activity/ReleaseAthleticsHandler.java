/*
 * Message handler for ReleaseAthleticsActivity whose only job is to close the shared PopupTip when
 * it receives what 100; every other message is ignored. It runs on the looper of the thread that
 * created it.
 */
package com.pridavio.expert.recommend.app.activity;

import android.os.Handler;
import android.os.Message;

import com.pridavio.expert.recommend.app.util.PopupTip;

class ReleaseAthleticsHandler extends Handler {
    final ReleaseAthleticsActivity activity;
    ReleaseAthleticsHandler(ReleaseAthleticsActivity releaseAthleticsActivity) {
        activity = releaseAthleticsActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 100:
                PopupTip.getInstance().dismiss();
                return;
            default:
                return;
        }
    }
}

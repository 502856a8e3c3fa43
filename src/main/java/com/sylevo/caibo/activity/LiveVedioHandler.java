/*
 * Applies the UI updates for the playback and address-loading messages that the worker threads and
 * listeners send. Messages that arrive while the activity's active flag is false are dropped.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

class LiveVedioHandler extends Handler
{

    final LiveVedioActivity activity;

    LiveVedioHandler(LiveVedioActivity liveVedioActivity)
    {
        activity = liveVedioActivity;
    }

    public void handleMessage(Message message)
    {
        if(!activity.active)
            return;
        // 0: playback started, 1: address loaded, 2: address failed, 3: playback error
        switch(message.what)
        {
        // Playback start and playback error both hide the loading view and clear loading; they
        // differ only in the playing flag they set.
        case 0:
            activity.loadingView.setVisibility(View.GONE);
            activity.loading = false;
            activity.playing = true;
            break;
        case 1:
            activity.closeLogoWaitDialog();
            break;
        case 2:
            activity.closeLogoWaitDialog();
            activity.showToast("\u5BF9\u4E0D\u8D77\uFF0C\u83B7\u53D6\u64AD\u653E\u5730\u5740\u5931\u8D25");
            break;
        case 3:
            activity.loadingView.setVisibility(View.GONE);
            activity.loading = false;
            activity.playing = false;
            break;
        default:
            break;
        }
    }
}

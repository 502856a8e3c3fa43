/*
 * Handles the button of the error dialog built by LiveVedioErrorListener. It reaches the activity
 * through that listener to stop the video view and show the retry button and its tip.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.content.DialogInterface;

class LiveVedioErrorDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final LiveVedioErrorListener errorListener;

    LiveVedioErrorDialogListener(LiveVedioErrorListener livevediolistener)
    {
        errorListener = livevediolistener;
    }

    public void onClick(DialogInterface dialog, int i)
    {
        errorListener.activity.videoView.stopPlayback();
        errorListener.activity.retryButton.setVisibility(View.VISIBLE);
        errorListener.activity.retryTip.setVisibility(View.VISIBLE);
    }
}

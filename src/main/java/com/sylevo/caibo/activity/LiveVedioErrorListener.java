/*
 * Reacts to a media player error in three steps. It stops playback, sends message 3 so
 * LiveVedioHandler clears the loading state, and shows a non-cancelable dialog whose only button
 * runs LiveVedioErrorDialogListener.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.media.MediaPlayer;

class LiveVedioErrorListener
    implements android.media.MediaPlayer.OnErrorListener
{

    final LiveVedioActivity activity;

    LiveVedioErrorListener(LiveVedioActivity liveVedioActivity)
    {
        activity = liveVedioActivity;
    }

    public boolean onError(MediaPlayer mediaPlayer, int i, int j)
    {
        activity.videoView.stopPlayback();
        activity.handler.sendEmptyMessage(3);
        (new AlertDialog.Builder(activity.context)).setTitle("\u5BF9\u4E0D\u8D77").setMessage("\u6570\u636E\u8BF7\u6C42\u5931\u8D25\uFF0C\u64AD\u653E\u5DF2\u505C\u6B62\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5\u3002").setPositiveButton("\u77E5\u9053\u4E86", new LiveVedioErrorDialogListener(this)).setCancelable(false).show();
        // Returning false tells MediaPlayer the error was not handled, so the player then calls
        // its completion listener.
        return false;
    }
}

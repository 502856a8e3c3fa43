/*
 * Once the player is prepared, it resets fullScreen, starts the video, and launches
 * LiveVedioMusicWaitThread to report when sound begins.
 */
package com.sylevo.caibo.activity;

import android.media.MediaPlayer;

class LiveVedioPreparedListener
    implements android.media.MediaPlayer.OnPreparedListener
{

    final LiveVedioActivity activity;

    LiveVedioPreparedListener(LiveVedioActivity liveVedioActivity)
    {
        activity = liveVedioActivity;
    }

    public void onPrepared(MediaPlayer mediaPlayer)
    {
        activity.fullScreen = false;
        activity.videoView.start();
        (new LiveVedioMusicWaitThread(this)).start();
    }
}

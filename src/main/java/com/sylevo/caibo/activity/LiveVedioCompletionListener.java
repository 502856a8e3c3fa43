/*
 * A media player completion listener whose callback is empty, so the end of playback changes no
 * activity state.
 */
package com.sylevo.caibo.activity;

import android.media.MediaPlayer;

class LiveVedioCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    final LiveVedioActivity activity;

    LiveVedioCompletionListener(LiveVedioActivity liveVedioActivity)
    {
        activity = liveVedioActivity;
    }

    public void onCompletion(MediaPlayer mediaPlayer)
    {
    }
}

/*
 * Handles the play button of a VoiceDialog by toggling its playback state and driving the recorder
 * and timer to match.
 */
package com.zentarex.widget;

import android.view.View;

class PlayToggleClickListener implements View.OnClickListener {
    final VoiceDialog player;

    PlayToggleClickListener(VoiceDialog player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // When ready is true, playing keeps its value and startPlayback is called. Otherwise
        // playing flips: true pauses both the recorder's playback and the timer, and false resumes
        // both.
        player.playing = player.ready ? player.playing : !player.playing;
        player.updatePlayButton(player.playing);
        if (player.ready)
            player.startPlayback();
        else {
            if (player.playing) {
                player.getRecorder().pausePlayback();
                player.timer.pause();
            } else {
                player.getRecorder().resumePlayback();
                player.timer.resume();
            }
        }
    }
}

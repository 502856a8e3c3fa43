/*
 * Updates VoiceDialog's progress bar from the recorder's player each time it is called. The first
 * call after a reset takes the duration as the bar's maximum; every call sets the bar to the
 * current position. Once the recorder is not playing and playing is false, the button is reset,
 * the position state is cleared and playback is stopped.
 */
package com.zentarex.widget;

import com.zentarex.common.callback.ActionCallback;

class ProgressCallback implements ActionCallback {
    final VoiceDialog player;

    ProgressCallback(VoiceDialog player) {
        this.player = player;
    }

    @Override
    public void onAction(int key, Object... values) {
        if (!player.started) {
            player.elapsedSeconds = player.getRecorder().getPlayer().getDuration();
            player.progressBar.setMax(player.elapsedSeconds);
            player.started = true;
        }
        player.lastSeconds = player.getRecorder().getPlayer().getCurrentPosition();
        player.progressBar.setProgress(player.lastSeconds);
        if (!player.getRecorder().isPlaying() && !player.playing) {
            player.updatePlayButton(true);
            player.started = false;
            player.elapsedSeconds = 0;
            player.lastSeconds = 0;
            player.stopPlayback();
        }
    }
}

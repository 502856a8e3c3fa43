/*
 * Handles media player errors for the video view: logs the what and extra codes as "Error:
 * what,extra", hides the controller, and offers the error to the client's error listener.
 */
package com.zentarex.widget;

import android.media.MediaPlayer;

import com.zentarex.common.util.log.Logger;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoView videoView;

	VideoErrorListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Logger.log(videoView.tag, (new StringBuilder("Error: ")).append(
				what).append(",").append(extra).toString());
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}
		if (videoView.onErrorListener == null
				|| !videoView.onErrorListener.onError(videoView.mediaPlayer, what, extra)) {
			videoView.getWindowToken();
		}
		// Returning true reports the error as handled, so MediaPlayer does not go on to call the
		// completion listener.
		return true;
	}
}

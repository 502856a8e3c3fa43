package com.zentarex.widget;

import android.media.MediaPlayer;

import com.zentarex.common.util.log.Logger;

/**
 * Logs the what/extra codes and hides the controller. Returning true marks the error handled, so
 * MediaPlayer does not go on to call the completion listener.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoView videoView;

	VideoErrorListener(VideoView videoview) {
		videoView = videoview;
	}

	@Override
	public boolean onError(MediaPlayer mediaplayer, int i, int j) {
		Logger.log(videoView.tag, (new StringBuilder("Error: ")).append(
				i).append(",").append(j).toString());
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}
		if (videoView.onErrorListener == null
				|| !videoView.onErrorListener.onError(videoView.mediaPlayer, i, j)) {
			videoView.getWindowToken();
		}
		return true;
	}
}

/*
 * On playback completion, hides the video view's media controller if one is set, then forwards the
 * event to the client's completion listener with the view's own player.
 */
package com.zentarex.widget;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoView videoView;

	VideoCompletionListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
		}
		if (videoView.onCompletionListener != null) {
			videoView.onCompletionListener.onCompletion(videoView.mediaPlayer);
		}
	}
}

/*
 * Copies each buffering percentage reported by the media player into the video view's field, where
 * the view can read it.
 */
package com.zentarex.widget;

import android.media.MediaPlayer;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoView videoView;

	VideoBufferingListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		videoView.currentBufferPercentage = percent;
	}
}

package com.zentarex.widget;

import android.media.MediaPlayer;

/**
 * Keeps the latest buffered percentage, 0 to 100, reported by MediaPlayer.
 */
class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoView videoView;

	VideoBufferingListener(VideoView videoview) {
		videoView = videoview;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mediaplayer, int i) {
		videoView.currentBufferPercentage = i;
	}
}

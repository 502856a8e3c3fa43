/*
 * Keeps the video view's stored size in step with the player when the video size changes, notifies
 * the view's size listener, and resizes the surface holder only for a non-zero size.
 */
package com.zentarex.widget;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoView videoView;

	VideoSizeListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// The size is read back from the player rather than taken from the width and height
		// arguments.
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		if (videoView.sizeChangedListener != null) {
			videoView.sizeChangedListener.onSizeChanged();
		}
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
		}

	}
}

package com.zentarex.widget;

import android.media.MediaPlayer;

/**
 * Records the new video size and notifies sizeChangedListener. The surface is fixed only when both
 * dimensions are nonzero, since 0 means no size is known.
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoView videoView;

	VideoSizeListener(VideoView videoview) {
		videoView = videoview;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mediaplayer, int i, int j) {
		videoView.videoWidth = mediaplayer.getVideoWidth();
		videoView.videoHeight = mediaplayer.getVideoHeight();
		if (videoView.sizeChangedListener != null) {
			videoView.sizeChangedListener.onSizeChanged();
		}
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
		}

	}
}

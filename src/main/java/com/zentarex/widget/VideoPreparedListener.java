/*
 * Runs when the player finishes preparing: marks the video view prepared, notifies the client,
 * enables the controller and records the video size. It then applies any seek and start requested
 * before preparation, which depends on the size and the surface.
 */
package com.zentarex.widget;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoView videoView;

	VideoPreparedListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		videoView.prepared = true;
		if (videoView.onPreparedListener != null) {
			videoView.onPreparedListener.onPrepared(videoView.mediaPlayer);
		}
		if (videoView.mediaController != null) {
			videoView.mediaController.setEnabled(true);
		}
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		// With a known size the surface holder is fixed to it, and the pending seek and start run
		// here only when the surface already has that size; otherwise both are left pending.
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
			// When playback is not started here but has a position, the controller is shown with a
			// timeout of 0.
			if (videoView.surfaceWidth == videoView.videoWidth && videoView.surfaceHeight == videoView.videoHeight) {
				if (videoView.seekWhenPrepared != 0) {
					videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
					videoView.seekWhenPrepared = 0;
				}
				if (videoView.startWhenPrepared) {
					videoView.mediaPlayer.start();
					videoView.startWhenPrepared = false;
					if (videoView.mediaController != null) {
						videoView.mediaController.show();
					}
				} else if (!videoView.isPlaying()
						&& (videoView.seekWhenPrepared != 0 || videoView.getCurrentPosition() > 0)
						&& videoView.mediaController != null) {
					videoView.mediaController.show(0);
				}
			}
		} else {
			// A zero width or height, as for a source without video, applies the pending seek and
			// start at once and clears them.
			if (videoView.seekWhenPrepared != 0) {
				videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
				videoView.seekWhenPrepared = 0;
			}
			if (videoView.startWhenPrepared) {
				videoView.mediaPlayer.start();
				videoView.startWhenPrepared = false;
			}
		}
	}
}

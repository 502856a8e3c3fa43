package com.zentarex.widget;

import android.view.SurfaceHolder;

/**
 * Starts playback once the surface matches the video size, and drops the player when the surface
 * goes away.
 */
class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoView videoView;

    VideoSurfaceCallback(VideoView videoView) {
        this.videoView = videoView;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        this.videoView.surfaceWidth = w;
        this.videoView.surfaceHeight = h;
        // Playback starts only when the new surface size equals the video size; other sizes leave
        // the player waiting.
        boolean isValidState = this.videoView.videoWidth == w && this.videoView.videoHeight == h;
        if (this.videoView.mediaPlayer != null && this.videoView.prepared && isValidState) {
            // A pending seek is applied once and cleared, so later surface changes do not jump
            // back to it.
            if (this.videoView.seekWhenPrepared != 0) {
                this.videoView.mediaPlayer.seekTo(this.videoView.seekWhenPrepared);
                this.videoView.seekWhenPrepared = 0;
            }
            this.videoView.mediaPlayer.start();
            if (this.videoView.mediaController != null) {
                this.videoView.mediaController.show();
            }
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        this.videoView.surfaceHolder = holder;
        // The video is reopened whenever a new surface appears, since surfaceDestroyed releases
        // the player.
        this.videoView.openVideo();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        this.videoView.surfaceHolder = null;
        if (this.videoView.mediaController != null) {
            this.videoView.mediaController.hide();
        }
        if (this.videoView.mediaPlayer != null) {
            this.videoView.mediaPlayer.reset();
            this.videoView.mediaPlayer.release();
            this.videoView.mediaPlayer = null;
        }
    }
}

package com.zentarex.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.MediaController;

import com.zentarex.common.util.log.Logger;

/**
 * Plays a video on its surface: setVideoURI opens it once the surface exists, and playback starts
 * when the player is prepared and the surface has the video's size. The listener classes beside
 * it keep the state below.
 */
public class VideoView extends SurfaceView {

	/** Told when the video's size becomes known or changes. */
	public interface OnSizeChangedListener {
		void onSizeChanged();
	}

	String tag = "VideoView";
	private Uri uri;
	MediaPlayer mediaPlayer;
	MediaController mediaController;
	android.view.SurfaceHolder surfaceHolder;
	int videoWidth, videoHeight;
	int surfaceWidth, surfaceHeight;
	int seekWhenPrepared;
	boolean startWhenPrepared;
	boolean prepared;
	int currentBufferPercentage;
	MediaPlayer.OnPreparedListener onPreparedListener;
	MediaPlayer.OnCompletionListener onCompletionListener;
	MediaPlayer.OnErrorListener onErrorListener;
	OnSizeChangedListener sizeChangedListener;

	public VideoView(Context context) {
		this(context, null);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(new VideoSurfaceCallback(this));
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/** Plays the video at uri from the start, as soon as it can. */
	public void setVideoURI(Uri uri) {
		this.uri = uri;
		startWhenPrepared = true;
		seekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	/** (Re)opens the player; waits until both a video and a surface are there. */
	void openVideo() {
		if (uri == null || surfaceHolder == null) {
			return;
		}
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
			mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
			prepared = false;
			mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
			mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
			mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
			currentBufferPercentage = 0;
			mediaPlayer.setDataSource(getContext(), uri);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Logger.log(tag, "Unable to open content: " + uri + " " + e);
			MediaPlayer failed = mediaPlayer;
			mediaPlayer = null;
			if (failed != null) {
				failed.release();
			}
			if (onErrorListener != null) {
				onErrorListener.onError(failed, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
		}
	}

	public boolean isPlaying() {
		return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
	}

	public int getCurrentPosition() {
		return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
	}
}

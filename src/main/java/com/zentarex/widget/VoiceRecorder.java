/*
 * Records microphone audio as AMR-NB into a cache file named from fileName, and plays that file
 * back. startRecording only schedules the real start 200 ms later through the handler.
 * stopRecording either cancels that pending start, when the button is released too early, or stops
 * the timer, reports -100 with the length and schedules the release 1200 ms later, which reports
 * -101. The timer's ticks pass through RecorderCallback, which stops recording at 60. Playback
 * uses one lazily created MediaPlayer, which play replaces on each call.
 */
package com.zentarex.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.widget.Toast;

import com.zentarex.common.callback.ActionCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class VoiceRecorder {
	MediaRecorder recorder;
	private int state;
	MediaPlayer player;
	ElapsedTimer timer;
	private final int maxSeconds = 60;
	Context context;
	String fileName = "voicetemp";
	VoiceCache storage;
	private final int minDuration = 200;

	/**
	 * For example, "voicetemp" becomes "/voicetemp.amr"; this path is the key for every VoiceCache
	 * call here.
	 */
	static public String toFilePath(String fileName) {
		return "/" + fileName + ".amr";
	}

	/**
	 * Runs on the handler after the 200 ms delay. Source, format, encoder and output file are set
	 * in the order MediaRecorder needs before prepare. If prepare or start fails, the recorder is
	 * released and dropped so the next getRecorder builds a new one, and the timer is not started.
	 * If no cache file can be created, nothing happens.
	 */
	final void startRecorder() {
		File file = storage.createCacheFile(toFilePath(fileName));
		if (file != null) {
			getRecorder().setAudioSource(
					MediaRecorder.AudioSource.MIC);
			getRecorder().setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			getRecorder().setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			getRecorder().setOutputFile(file.getAbsolutePath());
			try {
				getRecorder().prepare();
				getRecorder().start();
			} catch (Exception e) {
				getRecorder().reset();
				getRecorder().release();
				setRecorder(null);
				return;
			}
			getTimer().start();
		}
	}

	final void releaseRecorder() {
		if (recorder != null) {
			recorder.stop();
			recorder.reset();
			recorder.release();
			recorder = null;
		}
		// Reports -101 even when no recorder exists, so the editor gets its buttons back either
		// way.
		callback.onAction(-101, "");
	}

	/**
	 * The states are 1 idle, 2 recording, 3 done and 4 too short; state stays 0 until the first
	 * startRecording.
	 */
	int stateIdle = 1;
	int stateRecording = stateIdle + 1;
	int stateDone = stateRecording + 1;
	private int stateTooShort = stateDone + 1;
	ActionCallback callback;

	public int getState() {
		return state;
	}

	ActionCallback timerListener = new RecorderCallback(this);
	// message 1 starts the recorder, message 2 stops it
	Handler handler = new RecorderHandler(this);

	public VoiceRecorder(ActionCallback stateListener, Context context) {
		this.callback = stateListener;
		this.context = context;
		storage = new VoiceCache(context);
	}

	public void startRecording() {
		setState(stateIdle);
		handler.sendEmptyMessageDelayed(1, minDuration);
	}

	public void stopRecording() {
		// If the state is still idle, as it is before the delayed start runs, the pending start is
		// cancelled and nothing is reported. Otherwise the timer's count is capped, so 63 becomes
		// 60, then reported as -100, and the release follows 1200 ms later.
		if (getState() == stateIdle) {
			handler.removeMessages(1);
			setState(stateTooShort);
			Toast.makeText(context, "间隔太短", Toast.LENGTH_SHORT).show();
		} else {
			int seconds = getTimer().stop();
			if (seconds > maxSeconds) {
				seconds = maxSeconds;
			}
			callback.onAction(-100, seconds);
			handler.sendEmptyMessageDelayed(2, 1200);
		}
	}

	public boolean deleteRecording() {
		return storage.deleteCacheFile(toFilePath(fileName));
	}

	public File getFile() {
		return storage.getCacheFile(toFilePath(fileName));
	}

	public boolean hasRecording() {
		File f = getFile();
		return f != null && f.exists();
	}

	/**
	 * Creates a player if none exists.
	 */
	public boolean isPlaying() {
		return getPlayer().isPlaying();
	}

	// returns 3 if already playing, 4 if there is no recording,
	// 5 if playback could not start and 6 once playback has started
	public int play() {
		if(getPlayer().isPlaying()) {
			return 3;
		}
		File f = getFile();
		if (f != null && f.exists()) {
			try {
				// Any previous player is released and replaced, so each call prepares the file
				// again from the start.
				if (player != null) {
					player.release();
				}
				setPlayer(null);
				File mp3File = new File(f.getAbsolutePath());
				FileInputStream fis = new FileInputStream(mp3File);
				// The stream is closed whether or not setDataSource succeeds.
				try {
					getPlayer().setDataSource(fis.getFD());
				} finally {
					fis.close();
				}
				getPlayer().prepare();
				getPlayer().setLooping(false);
				getPlayer().start();
				return 6;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			return 4;
		}
		// Reached only when one of the caught exceptions occurred.
		return 5;
	}
	
	public void pausePlayback() {
		if(getPlayer().isPlaying()) {
			try {
				getPlayer().pause();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void resumePlayback() {
		if (!getPlayer().isPlaying()) {
			try {
				getPlayer().start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Afterwards player is null, so the next use creates a new MediaPlayer.
	 */
	public void stopPlayback() {
		try {
			if (player != null) {
				player.stop();
				player.reset();
				player.release();
			}
			setPlayer(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setPlayer(MediaPlayer player) {
		this.player = player;
	}

	public void setRecorder(MediaRecorder recorder) {
		this.recorder = recorder;
	}

	public void setState(int state) {
		this.state = state;
	}

	public ElapsedTimer getTimer() {
		if (timer == null) {
			timer = new ElapsedTimer(timerListener);
		}
		return timer;
	}

	public MediaRecorder getRecorder() {
		if (recorder == null) {
			recorder = new MediaRecorder();
		}
		return recorder;
	}

	public String getFileName() {
		return fileName;
	}

	public MediaPlayer getPlayer() {
		if (player == null) {
			player = new MediaPlayer();
		}
		return player;
	}

	public boolean renameFile(String toName) {
		// fileName changes only on success, so if the rename fails, getFile and hasRecording keep
		// pointing to the existing file.
		if (storage.renameFile(toFilePath(fileName), toFilePath(toName))) {
			fileName = toName;
			return true;
		}
		return false;
	}
}

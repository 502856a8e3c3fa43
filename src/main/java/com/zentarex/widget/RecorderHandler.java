package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the delayed start (1) and release (2) on the handler's thread. Exceptions are swallowed.
 */
class RecorderHandler extends Handler {
	final VoiceRecorder recorder;

	RecorderHandler(VoiceRecorder recoder) {
		this.recorder = recoder;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			if (msg.what == 1) {
				// Starts only from idle or done, so a press already marked too short is not
				// started.
				if (recorder.getState() == recorder.stateIdle
						|| recorder.getState() == recorder.stateDone) {
					recorder.setState(recorder.stateRecording);
					recorder.startRecorder();
				}
			} else if (msg.what == 2) {
				// Releases only while recording, so a second message 2 does nothing.
				if (recorder.getState() == recorder.stateRecording) {
					recorder.setState(recorder.stateDone);
					recorder.releaseRecorder();
				}
			}
		} catch (Exception e) {
		}
	}
}

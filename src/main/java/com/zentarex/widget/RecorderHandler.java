package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the delayed start (1) and release (2) on the handler's thread. A failed start goes back
 * to idle; a failed release still frees the recorder and reports -101.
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
			if (msg.what == 1 && recorder.getState() == recorder.stateRecording) {
				recorder.setState(recorder.stateIdle);
			} else if (msg.what == 2 && recorder.recorder != null) {
				recorder.recorder.release();
				recorder.setRecorder(null);
				recorder.callback.onAction(-101, "");
			}
		}
	}
}

/*
 * Receives the recorder timer's ticks. A value of 60 or more shows a toast, when a context exists,
 * and stops the recording; any other value is passed on to the recorder's own callback.
 */
package com.zentarex.widget;

import android.widget.Toast;

import com.zentarex.common.callback.ActionCallback;

class RecorderCallback implements ActionCallback {
	final VoiceRecorder recorder;

	RecorderCallback(VoiceRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void onAction(int action, Object... params) {
		// recording stops by itself after 60 seconds
		if (action >= 60) {
			if (recorder.context != null) {
				Toast.makeText(recorder.context, "60秒录制结束。", Toast.LENGTH_SHORT)
						.show();
			}
			recorder.stopRecording();
		} else {
			recorder.callback.onAction(action, params);
		}
	}
}

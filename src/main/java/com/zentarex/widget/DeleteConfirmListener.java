/*
 * On action 0 from the delete confirmation dialog, stops any playback, deletes the recording file
 * and returns the tape editor to state 1 with the record button showing.
 */
package com.zentarex.widget;

import com.zentarex.control.DialogCallback;

class DeleteConfirmListener implements DialogCallback {
	final TypeClickListener owner;

	DeleteConfirmListener(TypeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		if (action == 0) {
			owner.owner.stopPlaybackIfPlaying();
			owner.owner.getRecorder().deleteRecording();
			owner.owner.setState(1);
			owner.owner.setPendingPlay(false);
			owner.owner.updateButtons();
		}
		return true;
	}
}

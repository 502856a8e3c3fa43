/*
 * Tapping the play area starts the clip and marks the editor as playing (state 4), unless playback
 * is already running.
 */
package com.zentarex.widget;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final TapeEditView owner;

	PlayClickListener(TapeEditView owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		if (!owner.getRecorder().isPlaying()) {
			owner.setState(4);
			owner.getRecorder().play();
		}
	}
}

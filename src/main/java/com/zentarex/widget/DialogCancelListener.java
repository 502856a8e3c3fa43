/*
 * When the voice dialog is cancelled, including by a touch outside it, stops playback and its
 * timer and resets the progress.
 */
package com.zentarex.widget;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final VoiceDialog owner;

	DialogCancelListener(VoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.stopPlayback();
	}
}

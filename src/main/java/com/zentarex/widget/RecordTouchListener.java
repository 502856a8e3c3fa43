/*
 * Records while the button is held: a press starts the recorder and a release or cancel stops it.
 * The touching flag pairs the two, so only the first press and its matching release act.
 */
package com.zentarex.widget;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.caibowin.R;

class RecordTouchListener implements View.OnTouchListener {
	final TapeEditView owner;

	RecordTouchListener(TapeEditView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!owner.touching) {
				owner.touching = true;
				owner.recordButton
						.setBackgroundResource(R.drawable.goodvoicebgpress);
				owner.getRecorder().startRecording();
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (owner.touching) {
				owner.touching = false;
				owner.recordButton
						.setBackgroundResource(R.drawable.xbp_findpassword_sure_bg);
				owner.getRecorder().stopRecording();
			}
		}
		// Returns false so the button still gets its normal touch handling.
		return false;
	}
}

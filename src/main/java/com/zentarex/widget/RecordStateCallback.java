/*
 * Applies recorder events to the tape editor. On -100, both buttons are greyed and disabled until
 * the delayed release and the length is stored. On -101, the buttons come back, the editor moves
 * to the play area (state 3) with pendingPlay set, and the length is shown.
 */
package com.zentarex.widget;

import android.graphics.Color;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

class RecordStateCallback implements ActionCallback {
	final TapeEditView owner;

	RecordStateCallback(TapeEditView tapeRecoderView) {
		this.owner = tapeRecoderView;
	}

	@Override
	public void onAction(int action, Object... params) {
		// -100: recording finished with its length in seconds, -101: recorder released
		if (action == -100) {
			owner.recordButton.setEnabled(false);
			owner.typeButton.setEnabled(false);
			owner.recordButton.setBackgroundColor(Color.GRAY);
			owner.typeButton.setBackgroundColor(Color.GRAY);
			int seconds = (Integer) params[0];
			// A length of 0 is stored as 1, so it shows as 1''.
			if (seconds == 0) {
				seconds = 1;
			}
			owner.setSeconds(seconds);
		} else if (action == -101) {
			owner.recordButton.setEnabled(true);
			owner.typeButton.setEnabled(true);
			owner.recordButton
					.setBackgroundResource(R.drawable.xbp_findpassword_sure_bg);
			owner.typeButton
					.setBackgroundResource(R.drawable.startbuytogether_btn_privacy);

			owner.setState(3);
			owner.setPendingPlay(true);

			owner.showSeconds(owner.getSeconds());
			owner.touching = false;
			owner.updateButtons();
		}
	}
}

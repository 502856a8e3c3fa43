/*
 * On message 1, marks the press as finished by setting pressCount to -1, then stops the rolling
 * and shows the result dialog.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class ResetHandler extends Handler {

	ResetHandler ( MoFaActivity activity )
	{
		this.activity = activity;
	}

	final MoFaActivity activity;

	@Override
	public void handleMessage(Message msg) {
		
		if (msg.what == 1) {
			activity.pressCount = -1;
			activity.stopRolling ();
			activity.showResultDialog ();
		}
		
	}
}

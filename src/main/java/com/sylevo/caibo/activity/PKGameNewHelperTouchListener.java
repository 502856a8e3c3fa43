/*
 * Touch listener that closes any showing dialog and clears the reference. Returning false leaves
 * the event unconsumed, so the touched view still handles it.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

class PKGameNewHelperTouchListener implements View.OnTouchListener {
	final PKGameNewHelperActivity activity;

	PKGameNewHelperTouchListener(PKGameNewHelperActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}

		return false;
	}
}

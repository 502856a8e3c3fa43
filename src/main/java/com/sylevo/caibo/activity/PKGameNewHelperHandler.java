/*
 * Handler for the PK helper activity. Message 0 shows the last-result tip and starts the up-down
 * animation on it. Messages 1 and 2 both close the activity's dialog, and other codes are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class PKGameNewHelperHandler extends Handler {
	final PKGameNewHelperActivity activity;

	PKGameNewHelperHandler(PKGameNewHelperActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.lastResultTipTv.setVisibility(View.VISIBLE);
			// The animation is loaded from the application context again each time message 0
			// arrives.
			Animation shake = AnimationUtils.loadAnimation(activity.appContext, R.anim.translate_updown);
			activity.lastResultTipTv.startAnimation(shake);
			break;

		case 1:
			// The null check covers the case where no dialog exists, and dismiss is called only
			// while it is showing.
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			break;

		case 2:
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
}

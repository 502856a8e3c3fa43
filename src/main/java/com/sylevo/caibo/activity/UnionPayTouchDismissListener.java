/*
 * On any touch, closes and clears popupWindow if it is showing, and returns false so the touched
 * view still handles the event.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

class UnionPayTouchDismissListener implements View.OnTouchListener {
	UnionPayTouchDismissListener(Recharge_UnionPayActivity ac) {
		activity = ac;
	}

	final Recharge_UnionPayActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (null != activity.popupWindow && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
		return false;
	}

}

/*
 * Stores the input layout's current height as the activity's slide distance, then hides the
 * layout. The height is read before the view is set to gone.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BaseZuCaiHideRunnable implements Runnable {
	final BaseZuCaiActivity activity;

	BaseZuCaiHideRunnable(BaseZuCaiActivity baseZuCaiActivity) {
		activity = baseZuCaiActivity;
	}

	@Override
	public void run() {
		activity.slideDistance = activity.inputLayout.getHeight();
		activity.inputLayout.setVisibility(View.GONE);
	}
}

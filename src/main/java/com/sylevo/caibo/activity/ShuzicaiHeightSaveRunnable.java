/*
 * Records popupLayout's height into popupHeight and then hides it; the height is 0 until the view
 * has been laid out, so this must run after layout.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShuzicaiHeightSaveRunnable implements Runnable{
	final ShuzicaiConfirmActivity activity;
	
	ShuzicaiHeightSaveRunnable(ShuzicaiConfirmActivity activity){
		this.activity=activity;
	}

	@Override
	public void run() {
		activity.popupHeight = activity.popupLayout.getHeight();
		activity.popupLayout.setVisibility(View.GONE);
	}
}

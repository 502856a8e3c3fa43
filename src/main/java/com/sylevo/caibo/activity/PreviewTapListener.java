/*
 * Closes the preview on any tap and replaces the exit animation with a scale-out. The override
 * follows finish so that it applies to this transition. Tap coordinates are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

class PreviewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

	final PreviewActivity activity;

	PreviewTapListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		activity.finish();
		activity.overridePendingTransition(0, R.anim.img_scale_out);
	}
	
}

/*
 * Hides the loading progress view when the preview pipeline reports an error; the throwable is not
 * logged or shown.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import rx.functions.Action1;

class PreviewErrorAction implements Action1<Throwable> {

	final PreviewActivity activity;

	PreviewErrorAction(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable) {
		activity.loadingProgress.setVisibility(View.GONE);
	}
	
}

/*
 * Click handler that finishes the given activity, for any view it is attached to.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 关闭Activity
 */
class FinishOnClickListener implements View.OnClickListener {

	final BaseFragmentActivity activity;

	FinishOnClickListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();

	}

}

/*
 * Click listener that builds an intent with CustomWebActivity.createIntent for its activity and
 * starts it from that activity, whichever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class OpenWebClickListener implements View.OnClickListener {
	final BaseActivity activity;

	OpenWebClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent browserIntent = CustomWebActivity.createIntent(activity);
		activity.startActivity(browserIntent);
	}
}

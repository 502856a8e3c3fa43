/*
 * Click handler on the about page that opens MoreItemsActivity. The explicit intent is built on
 * the application context but started from the activity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

/**
 * 更多选项回调
 */
class OpenMoreItemsListener implements View.OnClickListener {

	final AboutUsActivity activity;

	OpenMoreItemsListener(AboutUsActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

		final Intent intent = new Intent();

		intent.setClass(activity.appContext, MoreItemsActivity.class);

		activity.startActivity(intent);

	}

}

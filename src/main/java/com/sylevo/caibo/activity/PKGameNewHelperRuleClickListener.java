/*
 * Click listener that builds an explicit intent for the PKGameRule screen from the application
 * context and starts it from the activity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class PKGameNewHelperRuleClickListener implements View.OnClickListener {
	final PKGameNewHelperActivity activity;

	PKGameNewHelperRuleClickListener(PKGameNewHelperActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.appContext, PKGameRule.class);
		activity.startActivity(intent);
	}
}

/*
 * Click listener that shows a please-log-in toast when the HelpActivity has no login; otherwise it
 * starts the FAQHelpActivity intent created with the value 15.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class HelpLoginClickListener implements View.OnClickListener {
	final HelpActivity activity;

	HelpLoginClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (!activity.isLogin()) {

			activity.showToast("请登录后再试.");
		} else {
			Intent faqIntent = FAQHelpActivity.createIntent(activity.appContext,
					15);
			activity.startActivity(faqIntent);
		}
	}
}

/*
 * Click listener that starts the login screen from the base activity it was built with, using an
 * intent with no extras.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.LoginActivity;

class OpenLoginClickListener implements View.OnClickListener {

	final BaseActivity activity;

	OpenLoginClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent it = new Intent(activity, LoginActivity.class);
		activity.startActivity(it);
	}
}

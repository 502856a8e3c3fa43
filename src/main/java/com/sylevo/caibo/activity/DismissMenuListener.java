/*
 * Click handler that only closes the send page's menu dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class DismissMenuListener implements View.OnClickListener {

	final SendblogActivity activity;

	DismissMenuListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

		activity.menuDialog.dismiss();

	}

}

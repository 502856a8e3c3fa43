/*
 * Click listener that starts a fixed activity class from the given host activity; each instance is
 * bound to one section class when it is built.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Opens one section screen of the home page. */
class HomeSectionClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Class<? extends Activity> section;

	HomeSectionClickListener(Activity activity, Class<? extends Activity> section) {
		this.activity = activity;
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		// The intent names only the target class and carries no extras.
		activity.startActivity(new Intent(activity, section));
	}
}

/*
 * Click handler that opens HomeActivity, with the given BaseFragmentActivity as both the intent's
 * context and the activity that starts it.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.HomeActivity;

class BaseFragmentHomeClickListener implements View.OnClickListener {
	final BaseFragmentActivity activity;
	BaseFragmentHomeClickListener(BaseFragmentActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HomeActivity.class);
		activity.startActivity(intent);
	}
}

/*
 * Opens WeiboQuestionActivity with questionType 1. FLAG_ACTIVITY_NEW_TASK lets the start run from
 * a context outside an activity task and puts the screen in a new task when its affinity differs.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class TimeLineWeiboQuestionFlagClickListener implements View.OnClickListener {
	final TimeLineAdapter adapter;

	TimeLineWeiboQuestionFlagClickListener(TimeLineAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				WeiboQuestionActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("questionType", 1);
		adapter.activity.startActivity(intent);

	}

}

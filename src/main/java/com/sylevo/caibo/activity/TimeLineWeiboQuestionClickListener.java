/*
 * Opens WeiboQuestionActivity with questionType 0 in the current task, while
 * TimeLineWeiboQuestionFlagClickListener passes 1.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class TimeLineWeiboQuestionClickListener implements View.OnClickListener {
	final TimeLineAdapter adapter;

	TimeLineWeiboQuestionClickListener(TimeLineAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				WeiboQuestionActivity.class);
		intent.putExtra("questionType", 0);
		adapter.activity.startActivity(intent);

	}

}

/*
 * Appends the topic field text and the trimmed input text to the end of the post content, then
 * closes the popup.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 插入话题按钮的回调
 */
class InsertTextClickListener implements View.OnClickListener {

	final SendblogActivity activity;

	InsertTextClickListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

		activity.contentEdit.setText(activity.contentEdit.getText().toString() + activity.topicEdit.getText().toString()
			+ activity.inputEdit.getText().toString().trim());

		activity.popupDialog.dismiss();

	}

}

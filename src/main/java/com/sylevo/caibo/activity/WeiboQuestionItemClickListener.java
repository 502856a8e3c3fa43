/*
 * Opens the topic detail for a tapped question's weibo id, adding the extra "auto" = 1. Taps are
 * ignored when the activity has no list, the question at that position is null, or it has no weibo
 * id.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WeiboQuestionItemClickListener implements AdapterView.OnItemClickListener {
	final WeiboQuestionActivity activity;

	WeiboQuestionItemClickListener(WeiboQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.getQuestions()==null
				||activity.getQuestions().get(position)==null
				||activity.getQuestions().get(position).getWeiboid() == null) {
			return;
		} else {
			String weiboID = activity.getQuestions().get(position).getWeiboid();
			Intent it = BlogDetailsActivity.newTopicIntent(activity, weiboID,
					2, -1);
			it.putExtra("auto", 1);
			activity.startActivity(it);
		}
	}
}

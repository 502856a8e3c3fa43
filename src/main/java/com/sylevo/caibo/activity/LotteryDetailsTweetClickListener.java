/*
 * Click listener for one Tweet. For a logged-in user it opens BlogDetailsActivity on the tweet's
 * mTweetID with the arguments 2 and -1; for other users it shows the activity's not-logged-in
 * toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Tweet;

class LotteryDetailsTweetClickListener implements View.OnClickListener {
	final LotteryDetailsActivity activity;
	final Tweet tweet;
	LotteryDetailsTweetClickListener(LotteryDetailsActivity activity,Tweet tweet){
		this.activity = activity;
		this.tweet = tweet;
	}
	@Override
	public void onClick(View v) {
		if (activity.isLogin()) {
			Intent i = BlogDetailsActivity.newTopicIntent(activity, tweet.mTweetID, 2, -1);
			activity.startActivity(i);
		}else {
			activity.showNotLoginToast(activity);
		}
	}
}

/*
 * Click handler for one tweet on the lottery details screen. If the user is logged in, it starts
 * BlogDetailsActivity with the intent built from the tweet's mTweetID and the fixed arguments 2
 * and -1. Otherwise it shows the not-logged-in toast.
 */
package com.sylevo.horse;

import com.sylevo.caibo.activity.LotteryDetailsActivity;
import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.BlogDetailsActivity;
import com.sylevo.caibo.db.Tweet;

class LotteryShareClickListener implements View.OnClickListener {

	final LotteryDetailsActivity activity;

	final Tweet tweet;

	LotteryShareClickListener(
			LotteryDetailsActivity lotterydetailsactivity,
			Tweet tweet) {
		super();
		activity = lotterydetailsactivity;
		this.tweet = tweet;
	}

	@Override
	public void onClick(View view) {
		if (activity.isLogin()) {
			Intent intent = BlogDetailsActivity.newTopicIntent(
					activity,
					tweet.mTweetID, 2, -1);
			activity.startActivity(intent);
		} else {
			activity.showNotLoginToast(activity);
		}
	}
}

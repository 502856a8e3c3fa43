/*
 * Connects the pull-to-refresh list to TweetNewsActivity: refresh and load-more call the
 * activity's request methods. An item tap opens the tweet's topic detail and records its id in the
 * "tweetisread" setting.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibo.db.Tweet;
import com.zentarex.widget.LoadMoreFooterController;

class TweetNewsListListener implements ListViewCallback {
	final TweetNewsActivity activity;

	TweetNewsListListener(TweetNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button, int position) {
	}

	@Override
	public void onItemClick(LoadMoreFooterController sender, View view,
			int position) {
		// List positions are offset by 2 from listTweets, so position 2 opens listTweets[0].
		Tweet tweet = activity.listTweets.get(position - 2);
		Intent intent = BlogDetailsActivity.newTopicIntent(activity,
				tweet.mTweetID, 2, -1);
		activity.startActivity(intent);
		
		// Read ids are kept as one comma-terminated string, such as "12,34,". Each tap appends to
		// it, so tapping the same tweet again adds its id again.
		StringBuffer readids = new StringBuffer("");
		String strids = AppSettings.getOptionalString(activity.appContext,"tweetisread");
		if(!TextUtils.isEmpty(strids)){
			readids = new StringBuffer(strids);
		}
		readids.append(tweet.mTweetID+",");
		AppSettings.setSettingString(activity.appContext,"tweetisread", readids.toString());

	}

	@Override
	public void onRefresh() {
		activity.requestNews();
	}

	@Override
	public void onLoadMore() {
		activity.requestMoreNews();
	}
}

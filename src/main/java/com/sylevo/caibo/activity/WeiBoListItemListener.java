/*
 * Connects the pull-refresh list to WeiBoListActivity: refresh reloads tweets and load-more
 * fetches the next page. An item tap opens that tweet's topic detail.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Tweet;
import com.zentarex.widget.LoadMoreFooterController;

class WeiBoListItemListener implements ListViewCallback {
	final WeiBoListActivity activity;

	WeiBoListItemListener(WeiBoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button, int position) {
	}

	@Override
	public void onItemClick(LoadMoreFooterController sender, View view,
			int position) {
		// List positions are offset by 2 from tweets, so position 2 opens tweets[0].
		Tweet tweet = activity.tweets.get(position - 2);
		Intent intent = BlogDetailsActivity.newTopicIntent(activity,
				tweet.mTweetID, 2, -1);
		activity.startActivity(intent);
	}

	@Override
	public void onRefresh() {
		activity.requestTweets();
	}

	@Override
	public void onLoadMore() {
		activity.loadNextPage();
	}
}

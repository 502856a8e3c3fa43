/*
 * Passes list-widget callbacks back to the owning activity. A row tap opens the detail screen for
 * that row's tweet. Pull-to-refresh and load-more just call the activity's refresh and loadMore.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Tweet;
import com.zentarex.widget.LoadMoreFooterController;

class ActivityItemListener implements ListViewCallback {

	final Cp365HuoDongListActivity activity;

	ActivityItemListener(Cp365HuoDongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(LoadMoreFooterController lv, View v, int position) {
		// the list has a header row, so positions start at 1
		int nRealPostion = position - 1;
		Tweet zone = activity.tweetList.get(nRealPostion);
		Intent intent = BlogDetailsActivity.newTopicIntent(activity, zone.mTweetID,
				2,-1);
		activity.startActivity(intent);
	}

	@Override
	public void onLoadMore() {
		activity.loadMore();
	}

	@Override
	public void onRefresh() {
		activity.refresh();
	}

	@Override
	public void onClick(View view, int postion) {
	}
}

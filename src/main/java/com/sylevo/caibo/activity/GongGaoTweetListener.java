/*
 * Callback for the announcement list. A row tap opens the topic details for that tweet, and a
 * refresh calls `activity.refresh()`. Button clicks and load-more requests do nothing here.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Tweet;
import com.zentarex.widget.LoadMoreFooterController;

class GongGaoTweetListener implements ListViewCallback {

    final GongGaoActivity activity;

    GongGaoTweetListener(GongGaoActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(LoadMoreFooterController footerController, View view, int position) {
        // Subtracting one maps the list position to the adapter index. For example, position 3
        // reads item 2, while position 0 would ask for index -1.
        Tweet tweetItem = (Tweet) footerController.getAdapter().getItem(position - 1);
        Intent intent = BlogDetailsActivity.newTopicIntent(activity, tweetItem.mTweetID, 2, -1);
        activity.startActivity(intent);

    }

    @Override
    public void onClick(View view, int whichButton) {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}

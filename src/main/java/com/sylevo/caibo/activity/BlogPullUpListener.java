/*
 * Pull-up handler for the comment list that also calls refreshComments, the same as the pull-down
 * listener.
 */
package com.sylevo.caibo.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;

class BlogPullUpListener implements PullToRefreshBase.OnRefreshListener<ListView>{
    final BlogDetailsActivity activity;

    BlogPullUpListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listPullToRefreshBase) {
        // This does not call loadMoreComments, which only CommentListCallback.onLoadMore uses.
        activity.refreshComments();
    }
}

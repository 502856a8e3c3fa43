/*
 * Pull-down handler for the comment list that reloads the comments through the activity's
 * refreshComments.
 */
package com.sylevo.caibo.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;

class BlogPullDownListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BlogDetailsActivity activity;

    BlogPullDownListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> r){
        // Pulling up runs the same full refresh, not a paged load.
        activity.refreshComments();
    }

}

/*
 * List callback for the comment list that links refresh, item clicks and load-more to the details
 * activity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.Comment;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.widget.LoadMoreFooterController;

class CommentListCallback implements ListViewCallback {
    final BlogDetailsActivity activity;

    CommentListCallback(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshComments();
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View view, int pos) {
        // Visitors who are not logged in get the login screen and no comment menu.
        if (!activity.isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }

        // The list position is shifted by two before the adapter lookup. Position 2 maps to
        // adapter item 0, and position 5 to item 3.
        final Comment comment =
                (Comment)controller.getAdapter().getItem(pos - 2);
        activity.showCommentMenu(comment);
    }

    @Override
    public void onClick(View view, int id) {
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreComments();
    }
}

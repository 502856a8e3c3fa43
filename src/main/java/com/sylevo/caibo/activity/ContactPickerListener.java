/*
 * Drives the contact picker list: refresh and load-more send user requests of 30 per page to the
 * activity's responseListener. onItemClick handles three cases. Tapping localHeader returns its
 * text as the result. Tapping onlineHeader opens a FriendActivity keyword search with request code
 * 1. Tapping any other row returns "@" plus that user's nickname under "friend_nickname_key" and
 * finishes the activity.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.User;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.widget.LoadMoreFooterController;

class ContactPickerListener implements ListViewCallback {

    final SearchContactActivity activity;

    ContactPickerListener(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh always fetches the first page of 30.
        RequestSender.getInstance().sendTextIntListenerF(activity.userId, 30, activity.responseListener);
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View view, int position) {
        if (view.equals(activity.localHeader)) {
            Intent data = new Intent();
            // localHeader holds "@" plus the typed keyword (set by ContactSearchWatcher), so this
            // result has the same form as a picked row.
            data.putExtra("friend_nickname_key", activity.localHeader.getText());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (view.equals(activity.onlineHeader)) {
            String keyword = activity.searchEdit.getText().toString();
            Intent intent = FriendActivity.createKeywordIntent(activity, keyword, activity.userId, true);
            activity.startActivityForResult(intent, 1);
        } else {
            // The clicked position is one ahead of the cursor row, so one is subtracted before the
            // lookup.
            Cursor cursor = (Cursor) ((TimeLineAdapter) activity.listController.getAdapter()).getItem(position - 1);
            User user = CaiboDatabase.getInstance().fromCursor(cursor, null);
            String nickname = user.mNickname;
            Intent data = new Intent();
            data.putExtra("friend_nickname_key", "@" + nickname);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }

    }

    @Override
    public void onLoadMore() {
        // Requests the page after those already counted; for example, with limit 2 the page
        // argument is 3.
        RequestSender.getInstance().sendTextIntPairListenerF(activity.userId, 30, activity.limit + 1,
                activity.responseListener);
    }

    @Override
    public void onClick(View view, int position) {
    }
}

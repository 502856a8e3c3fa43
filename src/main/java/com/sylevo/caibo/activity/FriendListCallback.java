/*
 * Connects FriendActivity's refreshable list to its actions. Pull-to-refresh calls loadFirstPage
 * and reaching the footer calls loadNextPage. A row tap reads that row's User from the adapter's
 * cursor. Depending on friendKey and selectFriend, it then opens the friend's profile or returns
 * the friend to the calling activity.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.sylevo.caibo.database.CaiboDatabase;
import com.sylevo.caibo.db.User;
import com.zentarex.widget.LoadMoreFooterController;

class FriendListCallback implements ListViewCallback {
    final FriendActivity activity;

    FriendListCallback(FriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Plain clicks are ignored; row taps arrive through onItemClick.
     */
    @Override
    public void onClick(View item, int position) {
    }

    @Override
    public void onRefresh() {
        this.activity.loadFirstPage();
    }

    @Override
    public void onItemClick(LoadMoreFooterController helper, View view, int position) {
        // Only friendKey 1, 2, 5 and 6 react to taps; for any other key a tap does nothing.
        if (1 == this.activity.friendKey || 2 == this.activity.friendKey || 5 == this.activity.friendKey || 6 == this.activity.friendKey) {
            // The list has a header row, so the adapter position is one less
            Cursor cursor = (Cursor) helper.getAdapter().getItem(position - 1);
            // A tap at position 1, the first row below the header, reads cursor row 0.
            User friend = CaiboDatabase.getInstance().readUser(cursor, (User) null);
            String friendUserId = friend.mUserID;
            String frindNickname = friend.mNickname;
            Intent intent;
            if (1 == this.activity.friendKey) {
                // Keys 1 and 2 both open PersonalInformationActivity and differ only in the last
                // argument: 0 here and 1 for key 2.
                intent = PersonalInformationActivity.createIntent(this.activity, friendUserId, frindNickname, 0);
                this.activity.startActivity(intent);
            } else if (6 == this.activity.friendKey) {
                // When picking a friend, the activity returns "@nickname" as RESULT_OK and
                // finishes instead of opening the profile.
                if (this.activity.selectFriend) {
                    intent = new Intent(this.activity, SearchContactActivity.class);
                    intent.putExtra("friend_nickname_key", "@" + frindNickname);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else {
                    intent = PersonalInformationActivity.createIntent(this.activity, friendUserId, frindNickname, 0);
                    this.activity.startActivity(intent);
                }
            } else if (2 == this.activity.friendKey) {
                intent = PersonalInformationActivity.createIntent(this.activity, friendUserId, frindNickname, 1);
                this.activity.startActivity(intent);
            } else if (5 == this.activity.friendKey) {
                // Key 5 returns the plain nickname without "@" plus the user ID, and it always
                // finishes, unlike key 6, which does so only when selectFriend is set.
                intent = new Intent();
                intent.putExtra("friend_nickname_key", frindNickname);
                intent.putExtra("friend_user_id", friendUserId);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }
        }
    }

    @Override
    public void onLoadMore() {
        this.activity.loadNextPage();
    }
}

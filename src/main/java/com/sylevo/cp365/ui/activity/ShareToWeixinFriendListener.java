package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Closes the share menu and shares a capture of the record to a WeChat friend.
 */
class ShareToWeixinFriendListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ShareToWeixinFriendListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
        activity.betRecordInfoFragment.showScorePanel(2);
    }
}

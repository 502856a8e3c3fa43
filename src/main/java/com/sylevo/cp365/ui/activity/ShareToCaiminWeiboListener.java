package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Closes the share menu and shares a capture of the record to the in-app weibo.
 */
class ShareToCaiminWeiboListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ShareToCaiminWeiboListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
        activity.betRecordInfoFragment.showScorePanel(1);
    }
}

package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Closes the share menu and shares a capture of the record to Sina weibo.
 */
class ShareToSinaWeiboListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ShareToSinaWeiboListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
        activity.betRecordInfoFragment.showScorePanel(3);
    }
}

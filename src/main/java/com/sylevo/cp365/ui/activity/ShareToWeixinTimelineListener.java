package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Closes the share menu and shares a capture of the record to the WeChat timeline.
 */
class ShareToWeixinTimelineListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ShareToWeixinTimelineListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
        activity.betRecordInfoFragment.showScorePanel(0);
    }
}

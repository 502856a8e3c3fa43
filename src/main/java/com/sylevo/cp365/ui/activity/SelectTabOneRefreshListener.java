package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Resets the activity view first, then selects tab 1 on recordHelper.
 */
class SelectTabOneRefreshListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabOneRefreshListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
        activity.recordHelper.selectTab(1);
    }
}

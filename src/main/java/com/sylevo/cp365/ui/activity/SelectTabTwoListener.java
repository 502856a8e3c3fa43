package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Resets the activity view first, then selects tab 2 on recordHelper.
 */
class SelectTabTwoListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabTwoListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
        activity.recordHelper.selectTab(2);
    }
}

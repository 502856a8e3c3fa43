package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Resets the activity view first, then selects tab 3 on recordHelper.
 */
class SelectTabThreeListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabThreeListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
        activity.recordHelper.selectTab(3);
    }
}

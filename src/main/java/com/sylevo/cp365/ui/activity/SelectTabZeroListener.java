package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Resets the activity view first, then selects tab 0 on recordHelper.
 */
class SelectTabZeroListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabZeroListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
        activity.recordHelper.selectTab(0);

    }
}

package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Resets the activity view first, then selects tab 3 on recordHelper.
 */
class SelectTabThreeRefreshListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabThreeRefreshListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
        activity.recordHelper.selectTab(3);
    }
}

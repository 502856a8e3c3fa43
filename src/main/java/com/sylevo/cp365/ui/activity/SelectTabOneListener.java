package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Resets the activity view before selecting tab 1 on recordHelper.
 */
class SelectTabOneListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabOneListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
        activity.resetView();
        activity.recordHelper.selectTab(1);
    }
}

package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Only resets the activity view; the tab and list are left unchanged.
 */
class ResetViewListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ResetViewListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetView();
    }
}

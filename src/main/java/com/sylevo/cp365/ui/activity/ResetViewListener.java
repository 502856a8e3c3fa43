package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Only hides the share menu; the panel and list are left unchanged.
 */
class ResetViewListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ResetViewListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
    }
}

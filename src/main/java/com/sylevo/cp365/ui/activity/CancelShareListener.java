package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Closes the share menu without sharing.
 */
class CancelShareListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    CancelShareListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
    }
}

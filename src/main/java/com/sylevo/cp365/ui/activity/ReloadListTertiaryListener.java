package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Reloads the record list through recordHelper, without resetting the view or changing tab.
 */
class ReloadListTertiaryListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ReloadListTertiaryListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordHelper.reloadList();
    }
}

package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Opens the station info screen for the station user name the order reported.
 */
class StationInfoClickListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    StationInfoClickListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StationInfoActivity.launch(activity, activity.userName);
    }
}

package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Opens the station info screen for the activity's current stationId.
 */
class StationInfoClickListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    StationInfoClickListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StationInfoActivity.start(activity, activity.stationId);
    }
}

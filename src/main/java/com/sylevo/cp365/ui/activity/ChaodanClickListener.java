package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * 抄单: buys the record's bet again through the detail fragment.
 */
class ChaodanClickListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ChaodanClickListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.betRecordInfoFragment.chaseBuy();
    }
}

package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Buys the record again (抄单) through the detail fragment, without hiding the share menu or opening a share panel.
 */
class ReloadListTertiaryListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ReloadListTertiaryListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.betRecordInfoFragment.chaseBuy();
    }
}

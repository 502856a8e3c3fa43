package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Reloads the ticket list of the detail fragment, without hiding the share menu or opening a share panel.
 */
class ReloadListPrimaryListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    ReloadListPrimaryListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.betRecordInfoFragment.loadTicketList();
    }
}

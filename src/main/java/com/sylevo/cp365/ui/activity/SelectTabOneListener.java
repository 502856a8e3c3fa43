package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Hides the share menu, then opens the share panel for target 1.
 */
class SelectTabOneListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabOneListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
        activity.hideShareMenu();
        activity.betRecordInfoFragment.showScorePanel(1);
    }
}

package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Hides the share menu first, then opens the share panel for target 2.
 */
class SelectTabTwoListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabTwoListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
        activity.betRecordInfoFragment.showScorePanel(2);
    }
}

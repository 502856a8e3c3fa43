package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Hides the share menu first, then opens the share panel for target 3.
 */
class SelectTabThreeRefreshListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    SelectTabThreeRefreshListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu();
        activity.betRecordInfoFragment.showScorePanel(3);
    }
}

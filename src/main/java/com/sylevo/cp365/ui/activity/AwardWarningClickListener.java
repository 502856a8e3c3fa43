/*
 * Click handler that ignores the clicked view and only shows one fixed toast through the owning
 * saved bet record activity.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class AwardWarningClickListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    AwardWarningClickListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showToast("请派奖无误后再评价");
    }
}

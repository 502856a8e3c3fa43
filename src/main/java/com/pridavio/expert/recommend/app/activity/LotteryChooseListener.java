/*
 * Stores the picker selection in sAllChoose and enables the next-step button once both a selection
 * and an issue number exist. onItemSelectedAt is ignored.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.OnItemChangeListener;

class LotteryChooseListener implements OnItemChangeListener {
    final ReleaseNumberFirActivity activity;

    LotteryChooseListener(ReleaseNumberFirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelectedAt(String str, int i) {
    }

    @Override
    public void onItemSelected(String str) {
        activity.sAllChoose = str;
        // The button is never disabled here, so an empty selection leaves its earlier state as it
        // was.
        if(!TextUtils.isEmpty(activity.sAllChoose) && !TextUtils.isEmpty(activity.sIssueNum)) {
            activity.setCanNextStep(true);
            activity.btn_next_step.setBackgroundResource(R.drawable.selector_btn_blue_long);
        }

    }
}

/*
 * Forwards each checked change to setHandicapDrawChecked on the activity's ballSelectionManager,
 * which is read at change time and must be set by then.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 让球平选项勾选状态写回比赛选择
 */
class ForcastCheckboxJListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastCheckboxJListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.ballSelectionManager.setHandicapDrawChecked(isChecked);
    }
}

/*
 * Forwards each checked change to setDrawChecked on the activity's ballSelectionManager, the same
 * as ForcastCheckboxMAltListener.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 平选项勾选状态写回比赛选择
 */
class ForcastCheckboxMListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastCheckboxMListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.ballSelectionManager.setDrawChecked(isChecked);
    }
}

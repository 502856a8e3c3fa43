/*
 * Forwards each checked change to setHandicapWinChecked on the activity's ballSelectionManager,
 * the same as ForcastCheckboxIAltListener.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 让球胜选项勾选状态写回比赛选择
 */
class ForcastCheckboxIListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastCheckboxIListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.ballSelectionManager.setHandicapWinChecked(isChecked);
    }
}

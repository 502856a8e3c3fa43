/*
 * Forwards the checkbox state to the selection manager's handicap-lose flag;
 * ForcastCheckboxKListener makes the same call.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 让球负选项勾选状态写回比赛选择
 */
class ForcastCheckboxKAltListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastCheckboxKAltListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.ballSelectionManager.setHandicapLoseChecked(isChecked);
    }
}

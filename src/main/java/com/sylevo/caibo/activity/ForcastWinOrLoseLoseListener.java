/*
 * Mirrors the 负 (lose) check box onto the activity's ball selection manager, passing the new
 * checked state on each change.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 负选项勾选状态写回比赛选择
 */
class ForcastWinOrLoseLoseListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastWinOrLoseLoseListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.ballSelectionManager.setLoseChecked(isChecked);
    }
}

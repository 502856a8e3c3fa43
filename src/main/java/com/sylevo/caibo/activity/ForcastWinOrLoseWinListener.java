/*
 * Mirrors the 胜 (win) check box onto the activity's ball selection manager, passing the new
 * checked state on each change.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 胜选项勾选状态写回比赛选择
 */
class ForcastWinOrLoseWinListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastWinOrLoseWinListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.ballSelectionManager.setWinChecked(isChecked);
    }
}

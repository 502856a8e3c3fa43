/*
 * Writes a checkbox's state into the selection manager's item at index in list 8, a fixed
 * play-type code rather than the activity's current one.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;


/**
 * 第 index 个投注项的勾选状态写回比赛选择
 */
class ForcastBetItemListener8 implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;
    final int index;

    ForcastBetItemListener8(ForcastActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.ballSelectionManager.getItems(8).get(index).setSelected(isChecked);
    }
}

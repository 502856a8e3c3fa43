/*
 * Writes a checkbox's state into the selection manager's item at index. The item comes from the
 * list for the play-type code that DateFormatter derives from the activity's playType.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

import com.sylevo.data.model.BallItem;
import com.zentarex.common.DateFormatter;

/**
 * 第 index 个投注项的勾选状态写回比赛选择
 */
class ForcastBetItemListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;
    final int index;

    ForcastBetItemListener(ForcastActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * The play type is read on each change, so the list that gets written follows the activity's
     * current playType.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((BallItem) activity.ballSelectionManager.getItems(DateFormatter.getPlayTypeCode(activity.playType)).get(index)).setSelected(isChecked);
    }
}

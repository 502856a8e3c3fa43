/*
 * Copies the checkbox state into forecastBean.loseSelected; unlike the Checkbox listeners, it
 * changes the forecast bean, not the selection manager.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 负选项勾选状态写回预测
 */
class ForcastFlagOListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastFlagOListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.forecastBean.loseSelected = isChecked;
    }
}

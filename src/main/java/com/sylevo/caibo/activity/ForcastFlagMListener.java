/*
 * Copies the checkbox state into forecastBean.winSelected; unlike the Checkbox listeners, it
 * changes the forecast bean, not the selection manager.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 胜选项勾选状态写回预测
 */
class ForcastFlagMListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastFlagMListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.forecastBean.winSelected = isChecked;
    }
}

/*
 * Copies the checkbox state into forecastBean.drawSelected; unlike the Checkbox listeners, it
 * changes the forecast bean, not the selection manager.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 平选项勾选状态写回预测
 */
class ForcastFlagNListener implements CompoundButton.OnCheckedChangeListener {
    final ForcastActivity activity;

    ForcastFlagNListener(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.forecastBean.drawSelected = isChecked;
    }
}

/*
 * Handler that eases PickerView's scroll offset back toward zero by 2 per message, keeping its
 * sign and redrawing each time.
 */
package com.pridavio.expert.recommend.app.view;

import android.os.Handler;
import android.os.Message;

/**
 * 偏移计算Handler
 */
class PickerHandler extends Handler{

    final PickerView picker;

    PickerHandler(PickerView pickerView){
        picker=pickerView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Below 2 the offset snaps to 0, and if the task is still set it is cancelled and the
        // selection fires once; for example, 7 steps to 5, 3 and 1, then 0.
        if (Math.abs(picker.mMoveLen) < 2) {
            picker.mMoveLen = 0;
            if (picker.mTask != null) {
                picker.mTask.cancel();
                picker.mTask = null;
                picker.performSelect();
            }
        } else
            // 这里mMoveLen / Math.abs(mMoveLen)是为了保有mMoveLen的正负号，以实现上滚或下滚
            picker.mMoveLen = picker.mMoveLen - picker.mMoveLen / Math.abs(picker.mMoveLen) * 2;

        picker.invalidate();
    }
}

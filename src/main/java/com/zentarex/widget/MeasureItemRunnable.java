/*
 * Copies a wheel item TextView's measured height into the wheel's itemHeight, which the scroll and
 * snap runnables divide by and multiply by.
 */
package com.zentarex.widget;

import android.widget.TextView;

class MeasureItemRunnable implements Runnable {
    final WheelView wheel;
    final TextView itemView;

    MeasureItemRunnable(WheelView wheel, TextView itemView) {
        this.wheel = wheel;
        this.itemView = itemView;
    }

    @Override
    public void run() {
        wheel.itemHeight = itemView.getMeasuredHeight();
    }
}

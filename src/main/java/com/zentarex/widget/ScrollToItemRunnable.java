/*
 * Smoothly scrolls the wheel to y = index * itemHeight; for example, index 2 with height 40
 * scrolls to 80.
 */
package com.zentarex.widget;

class ScrollToItemRunnable implements Runnable {
    final WheelView wheel;
    final int index;

    ScrollToItemRunnable(WheelView wheel, int index) {
        this.wheel = wheel;
        this.index = index;
    }

    @Override
    public void run() {
        wheel.smoothScrollTo(0, index * wheel.itemHeight);
    }
}

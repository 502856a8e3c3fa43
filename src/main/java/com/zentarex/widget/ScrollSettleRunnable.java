/*
 * Polls the wheel's scroll position until it stops, then snaps to the nearest item and reports the
 * selection.
 */
package com.zentarex.widget;

class ScrollSettleRunnable implements Runnable {
    final WheelView wheel;

    ScrollSettleRunnable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        final int position = wheel.getScrollY();
        // The wheel has stopped when the position equals the last sample. With itemHeight 40,
        // lastScrollY 130 gives remainder 10 and index 3, so it snaps back to 120. At 150 the
        // remainder of 30 is more than 20, so it snaps forward to 160.
        if ((wheel.lastScrollY - position) == 0) {
            final int remainder = wheel.lastScrollY % wheel.itemHeight;
            final int divideToIntValue = wheel.lastScrollY / wheel.itemHeight;

            if (remainder == 0) {
                wheel.selectedIndex = divideToIntValue + wheel.offset;

                wheel.notifySelected();
            } else {
                if (remainder > (wheel.itemHeight / 2)) {
                    wheel.post(new SnapForwardRunnable(this, remainder, divideToIntValue));
                } else {
                    wheel.post(new SnapBackRunnable(this, remainder, divideToIntValue));
                }
            }
        } else {
            // Still moving: stores the new sample and reposts wheel.scrollerTask to check again
            // after checkDelay ms.
            wheel.lastScrollY = wheel.getScrollY();
            wheel.postDelayed(wheel.scrollerTask, wheel.checkDelay);
        }
    }
}

/*
 * Ends a settle whose remainder is at most half an item: it scrolls back by the remainder to the
 * item boundary and selects index plus the wheel's offset.
 */
package com.zentarex.widget;

class SnapBackRunnable implements Runnable {
    final ScrollSettleRunnable outer;
    /**
     * The remainder past the item boundary, not the wheel's own offset field.
     */
    final int offset;
    final int index;

    SnapBackRunnable(ScrollSettleRunnable outer, int offset, int index) {
        this.outer = outer;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        outer.wheel.smoothScrollTo(0, outer.wheel.lastScrollY - offset);
        outer.wheel.selectedIndex = index + outer.wheel.offset;
        outer.wheel.notifySelected();
    }
}

/*
 * Ends a settle whose remainder is more than half an item: it scrolls on to the next boundary,
 * lastScrollY - remainder + itemHeight, and selects one past index plus the wheel's offset.
 */
package com.zentarex.widget;

class SnapForwardRunnable implements Runnable {
    final ScrollSettleRunnable outer;
    final int offset;
    final int index;

    SnapForwardRunnable(ScrollSettleRunnable outer, int offset, int index) {
        this.outer = outer;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        outer.wheel.smoothScrollTo(0, outer.wheel.lastScrollY - offset + outer.wheel.itemHeight);
        outer.wheel.selectedIndex = index + outer.wheel.offset + 1;
        outer.wheel.notifySelected();
    }
}

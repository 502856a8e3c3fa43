/*
 * Each message with what == 0 scrolls the pager once at autoScrollFactor, switches the scroller
 * back to swipeScrollFactor, and schedules the next message. The loop therefore keeps itself going
 * until the pager is no longer reachable.
 */
package com.pridavio.expert.recommend.app.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 轮播图的handler
 */

class AutoScrollHandler extends Handler {
    /**
     * Weak, so queued messages don't keep the pager alive; once get() returns null, no further
     * message is sent and the loop ends.
     */
    private final WeakReference<AutoScrollViewPager> pagerRef;

    public AutoScrollHandler(AutoScrollViewPager pager) {
        pagerRef = new WeakReference<>(pager);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AutoScrollViewPager activity = null;
        switch (msg.what) {
            case 0:
                activity = pagerRef.get();
                if (activity != null) {
                    activity.scroller.setScale(activity.autoScrollFactor);
                    activity.scrollOnce();
                    activity.scroller.setScale(activity.swipeScrollFactor);
                    // The next delay is the interval plus the scroller duration read after the
                    // scale reset. For example, an interval of 3000 and a duration of 600 give
                    // 3600.
                    activity.sendScrollMessage(activity.interval + activity.scroller.getDuration());
                }
                break;
        }

    }
}

/*
 * Turns pager pages on a timer. Start methods post a delayed message 0 to an AutoScrollHandler,
 * replacing any pending one. scrollOnce advances one page, wrapping to the first, and takes the
 * next per-page interval. The constructor installs a ScaledScroller by reflection.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager
 */
public class AutoScrollViewPager extends ViewPager {

    long interval = 3000;
    int[] intervals;
    double autoScrollFactor = 1.0;
    double swipeScrollFactor = 1.0;
    ScaledScroller scroller;
    private final AutoScrollHandler handler = new AutoScrollHandler(this);

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new ScaledScroller(context, (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            // If the private fields are not found, a ScaledScroller is still made so getDuration
            // works, but the pager keeps its own scroller.
            scroller = new ScaledScroller(context, null);
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Per-page intervals (ms): each page stays for the entry at its index, the first one first. */
    public void setInterValArray(int[] intervals) {
        this.intervals = intervals;
        if (intervals != null && intervals.length > 0) {
            interval = intervals[0];
        }
    }

    public void startAutoScroll() {
        // Waits the interval plus the scroll animation time: with 3000 ms and a scroller reporting
        // 600, the first turn comes after 3600 ms.
        sendScrollMessage(interval + scroller.getDuration());
    }

    /** Starts with a first page turn after the given delay. */
    public void startAutoScroll(int delayTimeInMills) {
        sendScrollMessage(delayTimeInMills);
    }

    public void stopAutoScroll() {
        handler.removeMessages(0);
    }

    void sendScrollMessage(long delay) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // On the last page next equals the count, so the pager goes back to 0. Adapters with 0 or
        // 1 pages were left alone above.
        setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
        if (intervals != null && intervals.length > 0) {
            // Read after the move, so the new page's entry applies: with {2000, 5000} and page 3,
            // 3 % 2 = 1 picks 5000.
            interval = intervals[getCurrentItem() % intervals.length];
        }
    }
}

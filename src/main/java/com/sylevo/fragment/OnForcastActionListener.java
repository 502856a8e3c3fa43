package com.sylevo.fragment;

import android.widget.ScrollView;

/**
 * Hears a forecast page's scrolling; tabIndex is the page's position in the pager.
 */
public interface OnForcastActionListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY, int tabIndex);
}

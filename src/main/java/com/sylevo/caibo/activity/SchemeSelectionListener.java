/*
 * Forwards each scroll position change to the fragment's parentListener, adding the fragment's
 * stickyScroll and position so the parent can tell which fragment scrolled.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.ScrollPositionListener;

class SchemeSelectionListener implements ScrollPositionListener {
    private final SchemeListFragment fragment;

    SchemeSelectionListener(SchemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(int x, int y, int oldX, int oldY) {
        fragment.parentListener.onScrollChanged(fragment.stickyScroll, x, y, oldX, oldY, fragment.position);
    }
}

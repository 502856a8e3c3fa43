/* Stand-in for the unserved pull-to-refresh fork com.handmark.pulltorefresh.cp365library: a pull-to-refresh ScrollView. */
package com.handmark.pulltorefresh.cp365library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * An empty scroll view counts as ready for pull-up here, whereas the library answers false without
 * a child.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return refreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return refreshableView.getChildCount() == 0
                || refreshableView.getScrollY() + refreshableView.getHeight() >= refreshableView.getChildAt(0).getHeight();
    }
}

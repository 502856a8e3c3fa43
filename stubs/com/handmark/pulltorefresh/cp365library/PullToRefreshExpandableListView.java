/* Stand-in for the unserved pull-to-refresh fork com.handmark.pulltorefresh.cp365library: a pull-to-refresh ExpandableListView. */
package com.handmark.pulltorefresh.cp365library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Builds a plain ExpandableListView, ignoring the layout attributes the library passes on.
 */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ExpandableListView(context);
    }
}

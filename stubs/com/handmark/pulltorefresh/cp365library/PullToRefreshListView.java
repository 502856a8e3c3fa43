/* Stand-in for the unserved pull-to-refresh fork com.handmark.pulltorefresh.cp365library: a pull-to-refresh ListView. */
package com.handmark.pulltorefresh.cp365library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Like the real library (list-view extras on), the list gets the loading layout as its first
     * header row, so the rows of the adapter start at list position 1, and the pull-up loading
     * layout as a footer row, beside which the app's load-more footers are added.
     */
    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.addHeaderView(new FrameLayout(context), null, false);
        listView.addFooterView(new FrameLayout(context), null, false);
        return listView;
    }
}

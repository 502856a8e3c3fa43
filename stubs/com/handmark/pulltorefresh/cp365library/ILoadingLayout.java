/* Stand-in for the unserved pull-to-refresh fork com.handmark.pulltorefresh.cp365library (Android-PullToRefresh 2.1 shape). */
package com.handmark.pulltorefresh.cp365library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}

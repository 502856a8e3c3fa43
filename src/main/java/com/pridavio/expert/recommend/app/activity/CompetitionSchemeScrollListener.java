/*
 * Watches CompetitionSchemeActivity's list to find when it nears its end, and loads the next page
 * once scrolling stops. It also tracks whether the list is at its top so pull-to-refresh is
 * allowed.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.AbsListView;

import com.pridavio.expert.recommend.app.util.Logger;

class CompetitionSchemeScrollListener implements AbsListView.OnScrollListener {

    final CompetitionSchemeActivity activity;

    CompetitionSchemeScrollListener(CompetitionSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // dispatch bottom event
        activity.loading = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);

        //very important!! for pull loading more and refresh
        if(firstVisibleItem == 0) {
            activity.autoRefresh = true;
        } else {
            activity.autoRefresh = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // load more data
        if(scrollState == SCROLL_STATE_IDLE && activity.loading) {
            //加载更多
            activity.currentPage++;

            Logger.info("赛事方案 currPage= " + activity.currentPage);
            Logger.info("赛事方案 totalPage= " + activity.pageCount);

            // currentPage is raised before this check, so with pageCount 3, another idle stop at
            // the bottom while on page 3 gives 4 and only removes the footer.
            if(activity.currentPage <= activity.pageCount) {
                activity.setFootVisible(activity.listView, activity.footerAdapter, true);
                activity.loadSchemeList(activity.pageInfo);
            } else {
                activity.removeFooter(activity.listView, activity.footerAdapter);
            }
        }
    }
}

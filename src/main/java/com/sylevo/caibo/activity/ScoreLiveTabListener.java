/*
 * Binds one list tab, fixed by tabType at construction, to the activity. Pull-to-refresh and
 * load-more go to refreshDataByType and loadMoreData for that tab, while item clicks are routed by
 * the activity's current state.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;
import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.MatchListCallback;
import com.zentarex.widget.MatchListController;

class ScoreLiveTabListener implements MatchListCallback
{

    byte tabType;
    final ScoreLiveHallActivity activity;

    public ScoreLiveTabListener(ScoreLiveHallActivity activity, byte tabType)
    {
        super();
        this.activity = activity;
        this.tabType = tabType;
    }

    @Override
    public void onRefresh()
    {
        Logger.debug("ScoreLiveHallActivity", "doRefresh");
        activity.refreshDataByType(tabType);
    }

    @Override
    public void onLoadMore(int pageNum)
    {
        Logger.debug("ScoreLiveHallActivity", "doLoadMore pageNum:" + pageNum);
        activity.loadMoreData(tabType, pageNum);
    }

    @Override
    public void onClick(View v, int pos)
    {
    }

    @Override
    public void onItemClick(MatchListController controller, View v, int pos)
    {
        // Tab 5 always opens the match. Other tabs use the attention handler only while their
        // right button shows the livescore_complete text; the test uses currentType, not this
        // listener's tabType.
        if(activity.currentType == 5 || !activity.rightButtonTexts.get(activity.currentType).equals(activity.getText(R.string.livescore_complete)))
            activity.onMatchItemClick(controller, v, pos);
        else
           activity.onAttentionItemClick(controller, v, pos);
    }
}

/*
 * On a tap, scrolls an odds row back and asks the screen to refresh the match, passing its
 * selectable flag and the current play type. No selectable check blocks the refresh.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

/**
 * 比赛刷新点击监听器（赔率行布局）
 */
class ScoreRefreshListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter owner;
    final OddsRowViewHolder rowHolder;
    final BallSelectionManager match;

    ScoreRefreshListener(JingcaiZuQiuExpandableAdapter adapter, OddsRowViewHolder viewHolder,
                         BallSelectionManager matchItem) {
        this.owner = adapter;
        this.rowHolder = viewHolder;
        this.match = matchItem;
    }

    @Override
    public void onClick(View v) {
        rowHolder.scrollView.scrollPrevious();
        owner.activity.refreshMatch(match, match.isSelectable(), owner.activity.getPlayType());
    }
}

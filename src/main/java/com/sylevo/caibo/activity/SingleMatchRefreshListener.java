/*
 * On a tap, scrolls a six-option row back and asks the screen to refresh this match, passing
 * whether it is selectable and the current play type. The refresh runs even when the match cannot
 * be chosen.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

/**
 * 比赛刷新点击监听器（6行布局）
 */
class SingleMatchRefreshListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter owner;
    final SixRowViewHolder holder;
    final BallSelectionManager match;

    SingleMatchRefreshListener(JingcaiZuQiuExpandableAdapter adapter, SixRowViewHolder viewHolder,
                               BallSelectionManager matchItem) {
        this.owner = adapter;
        this.holder = viewHolder;
        this.match = matchItem;
    }

    @Override
    public void onClick(View v) {
        holder.scrollView.scrollPrevious();
        owner.activity.refreshMatch(match, match.isSelectable(), owner.activity.getPlayType());
    }
}

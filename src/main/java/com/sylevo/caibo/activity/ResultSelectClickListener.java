/*
 * Toggles the marked state of a match from a six-option row. Both directions need a selectable
 * match; only marking also needs an existing selection and the screen's consent through
 * canMarkMatch.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;

/**
 * 彩果切换按钮点击监听器
 */
class ResultSelectClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter owner;
    final BallSelectionManager match;
    final SixRowViewHolder holder;
    final int position;

    ResultSelectClickListener(JingcaiZuQiuExpandableAdapter adapter, BallSelectionManager matchItem,
                              SixRowViewHolder viewHolder, int itemPosition) {
        this.owner = adapter;
        this.match = matchItem;
        this.holder = viewHolder;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        if (!match.isSelectable()) {
            return;
        }

        holder.scrollView.scrollPrevious();
        // wasCollapsed is true when the match is currently unmarked, so it is also the new marked
        // value passed to setMarked.
        final boolean wasCollapsed = !match.isMarked();

        if (wasCollapsed) {
            if (!match.hasSelection()) {
                owner.activity.showToast("您必须先选择一个彩果");
                return;
            }
            if (!owner.activity.canMarkMatch()) {
                return;
            }
        }

        match.setMarked(wasCollapsed);
        JingcaiZuQiuNewAcitivity.updateRowState(owner.activity, holder, match);
        owner.activity.updateSelectionSummary();
        // Unlike the odds-row version, this one refreshes the list item through updateItem with
        // false.
        JingcaiZuQiuNewAcitivity.updateItem(owner.activity, position, false);
    }
}

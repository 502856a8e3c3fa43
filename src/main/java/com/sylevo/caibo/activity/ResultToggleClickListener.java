/*
 * Toggles the marked state of a match from an odds row, with the same checks as the six-option
 * version: marking needs a selection and the screen's consent, and unmarking does not.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;

/**
 * 彩果切换按钮点击监听器（OddsRowViewHolder版本）
 */
class ResultToggleClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter owner;
    final OddsRowViewHolder rowHolder;
    final BallSelectionManager match;
    final int position;

    ResultToggleClickListener(JingcaiZuQiuExpandableAdapter adapter, OddsRowViewHolder viewHolder,
                              BallSelectionManager matchItem, int itemPosition) {
        this.owner = adapter;
        this.rowHolder = viewHolder;
        this.match = matchItem;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // The scroll view is reset before the selectable check, so even a tap on a match that
        // cannot be chosen scrolls the row back.
        rowHolder.scrollView.scrollPrevious();

        if (!match.isSelectable()) {
            return;
        }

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
        // The row is redrawn with the odds-row updater, and then the summary and the list item are
        // refreshed.
        JingcaiZuQiuNewAcitivity.updateOddsRow(owner.activity, rowHolder, match);
        owner.activity.updateSelectionSummary();
        owner.activity.refreshItem(position);
    }
}

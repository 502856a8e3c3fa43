/*
 * Toggles a match's exact-score pick from its header row, but only while the match is open and its
 * "playvs" status holds. Turning the pick on needs a result picked first and validateSelection to
 * pass; turning it off skips both checks. Afterwards the dan state, the totals and the list item
 * are refreshed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class ExactScoreClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter adapter;
    final BallSelectionManager match;
    final HeaderViewHolder betRow;
    final int position;

    ExactScoreClickListener(JingcaiZuQiuExpandableAdapter adapter, BallSelectionManager ballSelectionManager, HeaderViewHolder headerViewHolder, int position) {
        this.adapter = adapter;
        this.match = ballSelectionManager;
        this.betRow = headerViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isExactScSelServ = this.match.isOpenForBetting() && this.match.getMatch_statue("playvs");
        if (isExactScSelServ) {
            // Scrolls the row's scroll view back one step on every accepted click, before any
            // check can reject it.
            this.betRow.scrollView.scrollPrevious();
            boolean changedValue = !this.match.isExactScoreSelected();
            if (changedValue) {
                // An exact score needs a result picked first
                boolean mustSelectResult;
                // In this case (result flag or first response set, match open, alternate
                // selection), option two must already be selected; in every other case option one
                // must be.
                if ((this.adapter.activity.lastResultTv || this.adapter.activity.firstResponse) && this.match.isOpenForBetting() && this.match.useAltSelection) {
                    mustSelectResult = true;
                    if (this.match.isOptionTwoSelected()) {
                        mustSelectResult = false;
                    }
                } else {
                    mustSelectResult = false;
                    if (!this.match.isOptionOneSelected()) {
                        mustSelectResult = true;
                    }
                }
                if (mustSelectResult) {
                    // The toast tells the user to pick a result first, and the pick is left
                    // unchanged.
                    this.adapter.activity.showToast("您必须先选择一个彩果");
                    return;
                } else if (!this.adapter.activity.validateSelection()) {
                    return;
                }
            }
            this.match.setExactScore(changedValue);
            this.adapter.activity.updateDanState(this.betRow, this.match);
            this.adapter.activity.refreshTotals();
            this.adapter.activity.updateItem(this.position, false);
        }
    }
}

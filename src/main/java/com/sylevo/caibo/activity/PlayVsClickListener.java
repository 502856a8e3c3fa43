/*
 * Handles a tap on an option of an odds row with the same steps as the six-option listener, but
 * without the odds-text check or the single flag: guard, tentative toggle, limit check with
 * rollback, then commit and refresh.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

/**
 * 赔率行选项点击监听器
 */
class PlayVsClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter owner;
    final BallSelectionManager match;
    final OddsRowViewHolder rowHolder;
    final int position;

    PlayVsClickListener(JingcaiZuQiuExpandableAdapter adapter, BallSelectionManager matchItem,
                        OddsRowViewHolder viewHolder, int itemPosition) {
        this.owner = adapter;
        this.match = matchItem;
        this.rowHolder = viewHolder;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        if (!match.isSelectable() || !match.getMatch_statue("playvs")) {
            return;
        }

        // Toggling before the limit check lets the check see the effect of the tap. On refusal,
        // the match is reverted and the same toggle is repeated with false.
        JingcaiZuQiuNewAcitivity.toggleOddsRowOption(owner.activity, v.getId(), rowHolder, match, true);

        if (BetTypes.hasSelection(match, (int) DateFormatter.toNumber(owner.activity.getPlayType()))
                && !owner.activity.allowsExtraMatches()) {
            owner.activity.showToast("最多只能选择8场比赛");
            match.revertSelection();
            JingcaiZuQiuNewAcitivity.toggleOddsRowOption(owner.activity, v.getId(), rowHolder, match, false);
            return;
        }

        match.commitSelection();
        JingcaiZuQiuNewAcitivity.updateRowState(owner.activity, rowHolder, match);
        owner.activity.updateSelectionSummary();
        owner.activity.refreshItem(position);
    }
}

/*
 * Toggles whether one match row counts as chosen. Choosing needs BetTypes.hasSelection to accept
 * the selection for the current play type, passed through DateFormatter.convert, and needs
 * canSelectMore to allow another match. If either check fails, the listener shows a toast or
 * returns silently and leaves the state unchanged. Unchoosing has no checks. After either change,
 * the row, the selection count and the list item are refreshed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;
import com.sylevo.data.model.BallSelectionManager;

class ConfirmBetClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final ExtendedMatchViewHolder match;
    final BallSelectionManager selection;
    final int position;
    
    ConfirmBetClickListener(JingcaiZuQiuNewAcitivity activity,
                            ExtendedMatchViewHolder match,
                            BallSelectionManager selection,
                            int position) {
        this.activity = activity;
        this.match = match;
        this.selection = selection;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // The scroll view steps back before any check, so it moves even when choosing is refused.
        match.scrollView.scrollPrevious();
        // toggles the chosen state; choosing requires a result and a free slot
        boolean needResult;
        if (!selection.isChosen()) {
            needResult = true;
        } else {
            needResult = false;
        }
        if (needResult) {
            if (!BetTypes.hasSelection(selection, (int) DateFormatter.convert(activity.getPlayType()))) {
                activity.showToast("您必须先选择一个彩果");
                return;
            }
            if (!activity.canSelectMore()) {
                return;
            }
        }
        selection.setChosen(needResult);
        activity.updateMatchRow(match, selection);
        activity.refreshSelectionCount();
        activity.refreshItem(position);
    }
}

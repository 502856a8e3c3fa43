/*
 * Forwards a click on one cell of a bet row to the activity's option-cell handler. It first finds
 * which cell was clicked, then checks the row's labels and the match's betting state.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallSelectionManager;

class BetCellClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter adapter;
    final BallSelectionManager match;
    final int position;
    final SpfRowViewHolder betGrid;

    BetCellClickListener(JingcaiZuQiuExpandableAdapter adapter, SpfRowViewHolder specialRowHolder, BallSelectionManager ballSelectionManager, int position) {
        this.adapter = adapter;
        this.betGrid = specialRowHolder;
        this.match = ballSelectionManager;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Stays -1 when the clicked view matches none of the row's layouts, and then nothing is
        // forwarded.
        int betIndex = -1;
        int numViews = BallSelectionManager.countOf(2);
        for (int i = 0; i < numViews; i++) {
            if (v.getId() == ((RelativeLayout) this.betGrid.getRowLayouts().get(i)).getId()) {
                betIndex = i;
            }
            // A "-" label in any of the first five cells ends the whole click, whichever cell was
            // pressed, because the return happens in the middle of the scan.
            if (((TextView) this.betGrid.getLabelViews().get(i)).getText().equals("-") && i < 5) {
                return;
            }
        }
        // Cells at index 5 and up skip the open-and-"playvs" check; a click on cell 6 of a closed
        // match, for example, still gets through.
        if ((this.match.isOpenForBetting() && this.match.getMatch_statue("playvs")) || betIndex >= 5) {
            if (betIndex != -1) {
                // The selection round is reset to 0 before the handler runs.
                this.adapter.activity.selectionRound = 0;
                this.adapter.activity.onOptionCellClick(v.getId(), this.betGrid, this.match, this.position);
            }
        }
    }
}

/*
 * Forwards a click on a cell of the list-style bet row to the activity's option-cell handler. This
 * happens only while the match is open for betting and its "playvs" status holds, and never for a
 * cell whose label shows "-".
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class BetGridClickListener3 implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter adapter;
    final BallSelectionManager match;
    final int position;
    final RowListViewHolder betGrid;

    BetGridClickListener3(JingcaiZuQiuExpandableAdapter jingcaiZuQiuExpandableAdapter, BallSelectionManager ballSelectionManager, RowListViewHolder rowListViewHolder, int position) {
        this.adapter = jingcaiZuQiuExpandableAdapter;
        this.match = ballSelectionManager;
        this.betGrid = rowListViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isThreeBetSelServ = this.match.isOpenForBetting() && this.match.getMatch_statue("playvs");
        if (isThreeBetSelServ) {
            int numViews = BallSelectionManager.countOf(3);
            // Scans every cell to check the clicked cell's label; a view that matches no cell
            // passes the scan and is still forwarded.
            for (int i = 0; i < numViews; i++) {
                // The clicked cell has no odds
                if (v.getId() == this.betGrid.getRowLayouts().get(i).getId()
                        && this.betGrid.getLabelViews().get(i).getText().equals("-")) {
                    return;
                }
            }
            // Resets the selection round to 0 before handing the click to the activity.
            this.adapter.activity.selectionRound = 0;
            this.adapter.activity.onOptionCellClick(v.getId(), this.betGrid, this.match, this.position);
        }
    }
}

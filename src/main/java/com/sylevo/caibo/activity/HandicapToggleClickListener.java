/*
 * Toggles a match's handicap pick from its header row while the match is open and its "playvs"
 * status holds, writing the A or B flag as useAltSelection chooses. A new pick is set first so
 * canSelectMore counts it. It is undone with a toast when the limit is hit. The prediction-checked
 * flag is then recomputed and the row, totals and list item refreshed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.PlayTypeMapper;

class HandicapToggleClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter adapter;
    final BallSelectionManager match;
    final HeaderViewHolder betRow;
    final int position;

    HandicapToggleClickListener(JingcaiZuQiuExpandableAdapter adapter, BallSelectionManager ballSelectionManager, HeaderViewHolder headerViewHolder, int position) {
        this.adapter = adapter;
        this.match = ballSelectionManager;
        this.betRow = headerViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isHandicapSelServ = this.match.isOpenForBetting() && this.match.getMatch_statue("playvs");
        if (isHandicapSelServ) {
            boolean changedValue;
            if (this.match.useAltSelection) {
                changedValue = !this.match.isHandicapASelected();
            } else {
                changedValue = !this.match.isHandicapBSelected();
            }
            if (changedValue) {
                if (this.match.useAltSelection) {
                    this.match.setHandicapA(true);
                } else {
                    this.match.setHandicapB(true);
                }
                if (!this.adapter.activity.canSelectMore()) {
                    // The toast says at most 8 matches; the pick is reverted and the method
                    // returns before any refresh.
                    this.adapter.activity.showToast("最多只能选择8场比赛");
                    if (this.match.useAltSelection) {
                        this.match.setHandicapA(false);
                        return;
                    } else {
                        this.match.setHandicapB(false);
                        return;
                    }
                }
            }
            // A turn-off clears the flag here; a turn-on writes true again.
            if (this.match.useAltSelection) {
                this.match.setHandicapA(changedValue);
            } else {
                this.match.setHandicapB(changedValue);
            }
            this.adapter.activity.selectionRound = 0;
            // While the activity's firstResponse flag is set, the prediction flag is always
            // cleared.
            if (this.adapter.activity.firstResponse) {
                this.match.setPredictionChecked(false);
            } else if (!BetTypes.hasSelection(this.match, (int) PlayTypeMapper.toLotteryType(this.adapter.activity.getPlayType())) || this.match.getSelectionMap() == null) {
                this.match.setPredictionChecked(false);
            } else if (this.adapter.activity.getPlayType() != 1) {
            } else {
                // For play type 1, the flag is set when key "0" maps to "0" or key "1" maps to
                // anything but "1"; otherwise it is cleared.
                if (((String) this.match.getSelectionMap().get("0")).equals("0")) {
                    this.match.setPredictionChecked(true);
                } else if (!((String) this.match.getSelectionMap().get(String.valueOf(this.adapter.activity.getPlayType()))).equals(String.valueOf(this.adapter.activity.getPlayType()))) {
                    this.match.setPredictionChecked(true);
                } else {
                    this.match.setPredictionChecked(false);
                }
            }
            this.adapter.activity.updateSingleRow(this.betRow, this.match);
            this.adapter.activity.refreshTotals();
            this.adapter.activity.updateRow(this.position);
        }
    }
}

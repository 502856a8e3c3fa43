/*
 * Toggles a match's score pick from its header row while the match is open and its "playvs" status
 * holds; useAltSelection decides whether the A or B flag changes. A new pick is set first so
 * canSelectMore counts it, and it is rolled back with a toast if the limit is passed. The
 * prediction-checked flag is then recomputed from the selection map and play type before the row,
 * totals and list item are refreshed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;
import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.PlayTypeMapper;

class ScoreToggleClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter adapter;
    final BallSelectionManager match;
    final HeaderViewHolder betRow;
    final int position;

    ScoreToggleClickListener(JingcaiZuQiuExpandableAdapter jingcaiZuQiuExpandableAdapter, BallSelectionManager ballSelectionManager, HeaderViewHolder headerViewHolder, int position) {
        this.adapter = jingcaiZuQiuExpandableAdapter;
        this.match = ballSelectionManager;
        this.betRow = headerViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isScoreSelServ = this.match.isOpenForBetting() && this.match.getMatch_statue("playvs");
        if (isScoreSelServ) {
            // changedValue is the new state, so true means the pick is being turned on.
            boolean changedValue;
            if (this.match.useAltSelection) {
                changedValue = !this.match.isScoreASelected();
            } else {
                changedValue = !this.match.isScoreBSelected();
            }
            if (changedValue) {
                // Set before canSelectMore so that the check counts this match as already
                // selected.
                if (this.match.useAltSelection) {
                    this.match.setScoreA(true);
                } else {
                    this.match.setScoreB(true);
                }
                if (!this.adapter.activity.canSelectMore()) {
                    // The toast says at most 8 matches can be chosen; the pick is undone and
                    // nothing is refreshed.
                    this.adapter.activity.showToast("最多只能选择8场比赛");
                    if (this.match.useAltSelection) {
                        this.match.setScoreA(false);
                        return;
                    } else {
                        this.match.setScoreB(false);
                        return;
                    }
                }
            }
            // For a turn-on this repeats the value already set; for a turn-off it clears the flag.
            if (this.match.useAltSelection) {
                this.match.setScoreA(changedValue);
            } else {
                this.match.setScoreB(changedValue);
            }
            this.adapter.activity.selectionRound = 0;
            // hasSelection runs first, so the map's null check is reached only when it returns
            // true.
            if (!BetTypes.hasSelection(this.match, (int) PlayTypeMapper.toLotteryType(this.adapter.activity.getPlayType())) || this.match.getSelectionMap() == null) {
                this.match.setPredictionChecked(false);
            } else if (this.adapter.activity.getPlayType() != 1) {
                if (((String) this.match.getSelectionMap().get("0")).equals("0")) {
                    this.match.setPredictionChecked(true);
                } else if (((String) this.match.getSelectionMap().get("1")).equals("1")) {
                    if (!((String) this.match.getSelectionMap().get("15")).equals("15")) {
                        if (this.match.isOptionTwoSelected()) {
                            this.match.setPredictionChecked(true);
                        } else {
                            this.match.setPredictionChecked(false);
                        }
                    }
                } else if (this.match.isOptionOneSelected()) {
                    this.match.setPredictionChecked(true);
                } else {
                    this.match.setPredictionChecked(false);
                }
            } else if (((String) this.match.getSelectionMap().get("0")).equals("0")) {
                this.match.setPredictionChecked(true);
            } else if (!((String) this.match.getSelectionMap().get(String.valueOf(this.adapter.activity.getPlayType()))).equals(String.valueOf(this.adapter.activity.getPlayType()))) {
                this.match.setPredictionChecked(true);
            } else {
                this.match.setPredictionChecked(false);
            }
            // The right cell's colour is taken from the B flag only.
            this.betRow.rightLayout.setBackgroundColor(this.match.isScoreBSelected() ? this.adapter.activity.getResources().getColor(R.color.jingcai_touzhu_selected) : this.adapter.activity.getResources().getColor(R.color.jingcai_touzhu_normal));
            this.adapter.activity.updateSingleRow(this.betRow, this.match);
            this.adapter.activity.refreshTotals();
            this.adapter.activity.updateRow(this.position);
        }
    }
}

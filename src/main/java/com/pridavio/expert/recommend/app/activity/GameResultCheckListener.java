/*
 * Reacts to the win, draw and lose result checkboxes and to the refund checkbox of the release
 * screen. A result box is unchecked again when isTwoCheckBoxChecked reports true for the other two
 * boxes. Otherwise the box is restyled with formatBettingColor when checked or formatBetting when
 * unchecked. The refund box sets freeStatus to "1" when checked and "0" when not, and every call
 * ends by re-evaluating the submit button through isCanBtnClick.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.CompoundButton;

import com.pridavio.expert.recommend.app.R;

/**
 * 比赛结果复选框
 *
 * @description Game result check box
 */
class GameResultCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ReleaseAthleticsActivity activity;

    GameResultCheckListener(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.ckbox_gameresult_win) {
            if (activity.isTwoCheckBoxChecked(activity.ckbox_gameresult_deuce,
                    activity.ckbox_gameresult_lost)) {
                // setChecked(false) re-enters this listener for the same box. That call takes the
                // same branch, and since the box is already unchecked, no further change event
                // fires.
                activity.ckbox_gameresult_win.setChecked(false);
            } else {
                if (activity.ckbox_gameresult_win.isChecked()) {
                    activity.formatBettingColor(activity.ckbox_gameresult_win);
                } else {
                    activity.formatBetting(activity.ckbox_gameresult_win);
                }
            }
        } else if (id == R.id.ckbox_gameresult_deuce) {
            if (activity.isTwoCheckBoxChecked(activity.ckbox_gameresult_win,
                    activity.ckbox_gameresult_lost)) {
                activity.ckbox_gameresult_deuce.setChecked(false);
            } else {
                if (activity.ckbox_gameresult_deuce.isChecked()) {
                    activity.formatBettingColor(activity.ckbox_gameresult_deuce);
                } else {
                    activity.formatBetting(activity.ckbox_gameresult_deuce);
                }
            }
        } else if (id == R.id.ckbox_gameresult_lost) {
            if (activity.isTwoCheckBoxChecked(activity.ckbox_gameresult_deuce,
                    activity.ckbox_gameresult_win)) {
                activity.ckbox_gameresult_lost.setChecked(false);
            } else {
                if (activity.ckbox_gameresult_lost.isChecked()) {
                    activity.formatBettingColor(activity.ckbox_gameresult_lost);
                } else {
                    activity.formatBetting(activity.ckbox_gameresult_lost);
                }
            }
        } else if (id == R.id.ckbox_publish_refund) {
            if (activity.refundCheckBox.isChecked()) {
                activity.freeStatus = "1";
            } else {
                activity.freeStatus = "0";
            }
        }
        // Runs for every handled id, including a check that was just undone.
        activity.isCanBtnClick();
    }
}

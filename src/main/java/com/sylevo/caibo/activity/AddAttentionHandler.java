/*
 * Handles the reply to a request to follow a match. While the activity is still active, it closes
 * and clears the activity's second progress dialog. It then sets the match's attention flag and
 * the row checkbox from msg.what, shows a toast, and refreshes whichever list adapters the
 * controller holds.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.db.Match;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.widget.MatchListController;
import com.zentarex.widget.MatchViewHolder;

class AddAttentionHandler extends MessageHandler {
    final ScoreLiveHallActivity activity;
    final Match match;
    final MatchViewHolder itemHolder;
    final MatchListController adapter;

    AddAttentionHandler(ScoreLiveHallActivity activity, Match match, MatchViewHolder itemHolder, MatchListController adapter) {
        this.activity = activity;
        this.match = match;
        this.itemHolder = itemHolder;
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Replies that arrive once the activity is no longer active are dropped whole, so neither
        // the match nor the dialog is touched.
        if (activity.active) {
            int eventid = msg.what;

            if (activity.progressDialog2 != null) {
                if (activity.progressDialog2.isShowing()) {
                    activity.progressDialog2.dismiss();
                }
            }
            // The reference is cleared even when the dialog was not showing, so no stale dialog is
            // kept for the next request.
            activity.progressDialog2 = null;
            // A what of 0 counts as success and marks the match "1"; any other value marks it "0"
            // and unchecks the box.
            if (eventid == 0) {
                match.isAttention = "1";
                itemHolder.chooseCheckBox.setChecked(true);
                activity.showToast("关注成功，请在我的关注里查看比赛状况");
                // Only ids "300", "201" and "400" log a click event; other ids log nothing.
                // lotteryId must be non-null because equals is called on it.
                if (match.lotteryId.equals("300")) {
                    activity.doMobClick(ClickEventUtil.buildEvent((byte) 64, ""));
                } else if (match.lotteryId.equals("201")) {
                    activity.doMobClick(ClickEventUtil.buildEvent((byte) 65, ""));
                } else if (match.lotteryId.equals("400")) {
                    activity.doMobClick(ClickEventUtil.buildEvent((byte) 66, ""));
                }
            } else {
                match.isAttention = "0";
                itemHolder.chooseCheckBox.setChecked(false);
                activity.showToast("关注失败");
            }
            // Each adapter the controller currently holds is notified, so the changed checkbox
            // redraws in whichever list is in use.
            if(adapter.getMatchAdapter() != null){
                adapter.getMatchAdapter().notifyDataSetChanged();
            }
            if (adapter.getGroupedAdapter() != null){
                adapter.getGroupedAdapter().notifyDataSetChanged();
            }
        }

    }
}

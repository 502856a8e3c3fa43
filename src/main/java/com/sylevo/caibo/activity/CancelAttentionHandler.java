/*
 * Handles the reply to a request to stop following a match, mirroring AddAttentionHandler. Replies
 * are ignored unless the activity is active. Otherwise the activity's second progress dialog is
 * dismissed and cleared. The match flag and row checkbox are then set from msg.what, a toast is
 * shown, and the existing adapters are refreshed.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.db.Match;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.widget.MatchListController;
import com.zentarex.widget.MatchViewHolder;

class CancelAttentionHandler extends MessageHandler {
    final ScoreLiveHallActivity activity;
    final Match match;
    final MatchViewHolder itemHolder;
    final MatchListController adapter;

    CancelAttentionHandler(ScoreLiveHallActivity activity, Match match, MatchViewHolder itemHolder, MatchListController adapter) {
        this.activity = activity;
        this.match = match;
        this.itemHolder = itemHolder;
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.active) {
            int eventid = msg.what;

            if (activity.progressDialog2 != null) {
                if (activity.progressDialog2.isShowing()) {
                    activity.progressDialog2.dismiss();
                }
            }
            activity.progressDialog2 = null;
            // On success (what 0) the match is marked "0" and unchecked. On failure it is put back
            // to "1" and checked, so the row matches the server's unchanged state.
            if (eventid == 0) {
                match.isAttention = "0";
                itemHolder.chooseCheckBox.setChecked(false);
                activity.showToast("取消关注成功");
                // The click event is logged only when currentType is 1 and lotteryId is "300".
                // lotteryId must be non-null here.
                if (activity.currentType == 1
                        && match.lotteryId.equals("300")) {
                    activity.doMobClick(ClickEventUtil.buildEvent((byte) 57, ""));
                }
            } else {
                match.isAttention = "1";
                itemHolder.chooseCheckBox.setChecked(true);
                activity.showToast("取消关注失败");
            }
            if(adapter.getMatchAdapter() != null){
                adapter.getMatchAdapter().notifyDataSetChanged();
            }
            if (adapter.getGroupedAdapter() != null){
                adapter.getGroupedAdapter().notifyDataSetChanged();
            }
        }
    }
}

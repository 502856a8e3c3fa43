/*
 * Handles the bet-success dialog: it logs two analytics events for every button id, and on button
 * 0 opens a bet-record screen for the new project id and finishes the confirm activity. The screen
 * opened depends on saveMode and iso2oVersion.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.activity.MyBetRecordInfoActivity;
import com.sylevo.cp365.caipiaodata.BettingResponseData;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.control.DialogCallback;

class BetSuccessDialogListener implements DialogCallback {

    final BettingResponseCallback parent;
    final BettingResponseData data;

    BetSuccessDialogListener(BettingResponseCallback parent, BettingResponseData data){
        this.parent = parent;
        this.data = data;
    }

    @Override
    public boolean handleAction(int id, Object... args) {

        // Both events are sent before the id check, so they fire for any button, not just 0.
        parent.activity.umengEvent(ClickEventUtil.buildEvent((byte) 80, "201"));

        MobclickAgent.onEvent(parent.activity, "event_goumai_chenggong", "竞彩足球");

        if (id == 0) {
            Intent list = null;
            // saveMode is cleared only on this path; the saved-record screen gets the project id
            // as its first argument with a trailing true.
            if (parent.activity.saveMode) {
                parent.activity.saveMode = false;
                list = SavedBetRecordInfoActivity
                        .newIntent(parent.activity, data.prjId,
                                "", "", "", "", "", "", true);

                parent.activity.startActivity(list);
            } else {

                // iso2oVersion "1" opens SavedBetRecordInfoActivity with the project id in the
                // second argument; any other value opens MyBetRecordInfoActivity.
                if (!parent.activity.iso2oVersion.equals("1")) {
                    list = MyBetRecordInfoActivity.createIntent(parent.activity, data.prjId,
                            true, 1);
                } else {
                    list = SavedBetRecordInfoActivity.newIntent(parent.activity, "", data.prjId,
                            "", "", "", "", "");
                }
                parent.activity.startActivity(list);
            }
            // finish runs after startActivity on every button-0 path, so the confirm screen leaves
            // the back stack.
            parent.activity.finish();
        }
        return true;
    }
}

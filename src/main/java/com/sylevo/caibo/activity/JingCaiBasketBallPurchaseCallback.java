/*
 * Handles the dialog shown after a Jingcai basketball purchase. Every action first logs two
 * analytics events. Id 0 then opens the order's detail screen and finishes the QR activity. Id -1
 * shows an addiction warning only when the optional addictSwitch setting equals "1".
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.core.result.BetResult;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.control.DialogCallback;

class JingCaiBasketBallPurchaseCallback implements DialogCallback {
    final JingCaiBasketBallQRActivity activity;
    final BetResult betRecord;
    JingCaiBasketBallPurchaseCallback(JingCaiBasketBallQRActivity activity, BetResult betRecord) {
        this.activity = activity;
        this.betRecord = betRecord;
    }
    @Override
    public boolean handleAction(int id, Object... args) {
        // Both events fire for every id, including dismissals, before the id is examined.
        com.umeng.analytics.MobclickAgent.onEvent(activity.appContext, "event_goumai_chenggong", "竞彩篮球");
        activity.doMobClick(ClickEventUtil.buildEvent((byte) 80, "200"));
        if (id == 0) {
            // A purchase that follows a saved plan opens SavedBetRecordInfoActivity instead, and
            // clears fromSavedPlan so the next purchase takes the normal path.
            if (activity.fromSavedPlan) {
                activity.fromSavedPlan = false;
                Intent intent = SavedBetRecordInfoActivity.newIntent(activity.appContext, betRecord.orderId, "", "", "", "", "", "", true);
                activity.startActivity(intent);
            } else {
                Intent intent;
                // Only the Boolean differs between the branches: true in single mode, false
                // otherwise. The order id and the trailing 1 are the same in both.
                if (activity.isSingleMode()) {
                    intent = MyBetRecordInfoActivity.createIntent(activity.appContext, betRecord.orderId, Boolean.valueOf(true), 1);
                } else {
                    intent = MyBetRecordInfoActivity.createIntent(activity.appContext, betRecord.orderId, Boolean.valueOf(false), 1);
                }
                activity.startActivity(intent);
            }
            activity.finish();
        }
        if (id == -1) {
            String addictSwitch = AppSettings.getOptionalString(activity.appContext, "addictSwitch");
            if (addictSwitch != null && addictSwitch.equals("1"))
                activity.showAddictionWarning();
        }
        return true;
    }
}

/*
 * Saves the current Jingcai basketball selection as a plan. A logged-out user is sent to
 * LoginActivity and nothing is saved. Otherwise it logs an event and builds the plan string from
 * the selected matches, multiple, amount and unit count. It then either refuses the plan or sends
 * it with an "@1" suffix and marks the purchase as coming from a saved plan.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.control.MessageDialog;
import com.sylevo.cp365.ui.activity.LoginActivity;

class JingCaiBasketBallSaveClickListener implements View.OnClickListener {
    final JingCaiBasketBallQRActivity activity;
    JingCaiBasketBallSaveClickListener(JingCaiBasketBallQRActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (!activity.isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }
        
        com.umeng.analytics.MobclickAgent.onEvent(activity.appContext, "event_goucai_baocunfangan_baocun", "竞彩篮球");
        // planStatus is set to "0" before the amount check, so it stays "0" even when the plan is
        // refused.
        activity.planStatus = "0";
        String multipleString = String.valueOf(activity.multiple);
        String planAmountString = String.valueOf(activity.planAmount);
        String unitCountString = String.valueOf(activity.unitCount);
        String result = activity.getResultString(activity.getSelectedMatches(),
                multipleString, planAmountString, unitCountString, false);
        // Plans over 100000 are refused with a dialog and never sent. The check runs after the
        // result string has been built.
        if (activity.planAmount > 100000) {
            MessageDialog dialog = new MessageDialog(activity.appContext, 2, new SavePlanFailCallback(this), "保存失败",
                    "方案金额不能超过10万");
            dialog.show();
        } else {
            activity.sendRequest(result + "@1", activity.lotteryCode, (byte) 1, "0");

            // Set after sending, so JingCaiBasketBallPurchaseCallback later opens the saved-plan
            // detail screen and resets this flag.
            activity.fromSavedPlan = true;
        }
    }
}

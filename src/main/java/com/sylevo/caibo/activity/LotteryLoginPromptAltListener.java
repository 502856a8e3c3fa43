/*
 * Click handler for a HongbaoDialog. A logged-out user is sent to LoginActivity. A logged-in user
 * gets userGestureState set to 51, then identity verification when the login type is "0", or a
 * user-info request otherwise. The dialog is dismissed in both cases.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.control.HongbaoDialog;

class LotteryLoginPromptAltListener implements View.OnClickListener {
    final MyLotteryActivity activity;
    final HongbaoDialog dialog;

    LotteryLoginPromptAltListener(MyLotteryActivity lotteryActivity, HongbaoDialog hongbaoDialog) {
        activity = lotteryActivity;
        dialog = hongbaoDialog;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isLogin()) {
            Intent browserNew = new Intent(activity.context, LoginActivity.class);
            activity.startActivity(browserNew);
            dialog.dismiss();
        } else {
            // Set before either request, so it already holds 51 whichever path runs next.
            activity.userGestureState = 51;
            if (activity.getLoginType().equals("0"))
                activity.verifyIdentityAccess((byte) 51, (byte) 2);
            else
                activity.requestUserInfo("", "1");

            dialog.dismiss();
        }
    }
}

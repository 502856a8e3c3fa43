/*
 * Checks whether the current account has a bound mobile and passed authentication. If both hold,
 * it sends a request through RequestSender with the activity's handler, the user ID and
 * activity.requestTag. Otherwise it shows a prompt whose ProfileCompleteDialogCallback can start
 * the profile-completion flow.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.MessageDialog;

class ProfileCompleteClickListener implements View.OnClickListener {
    final MyLotteryActivity activity;

    ProfileCompleteClickListener(MyLotteryActivity lotteryActivity) {
        activity = lotteryActivity;
    }

    @Override
    public void onClick(View v) {
        boolean mobileUnfilled = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
        boolean idUnfilled = !CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        if (!mobileUnfilled && !idUnfilled) {
            RequestSender.getInstance().sendCallbackTextInt(activity.getHandler(), CaiboApp.getInstance().getCurrentAccount().userId, activity.requestTag);
        } else {
            // A new dialog is built on every click; its callback reaches the activity through this
            // listener's activity field.
            MessageDialog dialog = new MessageDialog(activity.context, new ProfileCompleteDialogCallback(this));
            dialog.setTitle("提示");
            dialog.setMessageText("尚未完善信息,是否现在完善?");
            dialog.show();
        }
    }
}

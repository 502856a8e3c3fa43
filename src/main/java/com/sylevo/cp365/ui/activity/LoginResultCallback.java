package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.model.TextHolder;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.HongbaoDialog;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

class LoginResultCallback implements Action1<LoginSaveData> {

    private final HomeActivity activity;

    LoginResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(LoginSaveData data) {
        handleLoginResult(data);
    }

    public void handleLoginResult(final LoginSaveData data) {
        // An empty or null user_status counts as not locked.
        if (TextUtils.isEmpty(data.user_status) || !data.user_status.equals("0")) {
            CaiboApp.getInstance().saveLoginData(data);
            AppSettings.setSettingString(activity, "iso2oversion", data.isO2OVersion);
            AppSettings.setSettingString(activity, "addictSwitch", data.addictSwitch);
            // The access token is the value passed to saveUserPassword.
            CaiboApp.getInstance().saveUserPassword(data.accesstoken);

            // When result is "0", resultMsg is posted wrapped in a TextHolder for EventBus
            // subscribers.
            if ("0".equals(data.result))
                EventBus.getDefault().post(new TextHolder(data.resultMsg));

            // The dialog is built only when the response carries a hongbao message with a
            // function. The button is shown when getButtonInfo is non-empty, and showtype "1" is
            // passed as a flag.
            if (data.hongbaoMsg != null && data.hongbaoMsg.getFunction() != null) {
                final HongbaoDialog dialog = new HongbaoDialog(activity,
                        data.hongbaoMsg.getAwardInfo(),
                        data.hongbaoMsg.getButtonInfo(),
                        !StringUtils.isEmpty(data.hongbaoMsg.getButtonInfo()),
                        (data.hongbaoMsg.getShowtype().equals("1")),
                        data.hongbaoMsg.getFunction().getReturnType(),
                        data.hongbaoMsg.getFunction().getTopicID(), data.hongbaoMsg.getFunction().getLotteryID());
                // Showtype "2" pins the dialog to the top centre; any other value centres it.
                if (data.hongbaoMsg.getShowtype().equals("2"))
                    dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                else
                    dialog.getWindow().setGravity(Gravity.CENTER);

                dialog.show();
                // Message 3 is posted to the dialog's handler one second after the dialog is
                // shown.
                dialog.handler.sendEmptyMessageDelayed(3, 1000);

                // Only return type "2" gets these handlers. Both buttons send logged-out users to
                // LoginActivity and logged-in users to page 51, then dismiss the dialog.
                if (data.hongbaoMsg.getFunction().getReturnType().equals("2")) {
                    dialog.getButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity.isLoggedIn() == false) {
                                Intent registerIntent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(registerIntent);
                                dialog.dismiss();
                            } else {
                                activity.targetPage = 51;
                                activity.switchPage(activity.targetPage, false);
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.tipGetButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity.isLoggedIn() == false) {
                                Intent registerIntent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(registerIntent);
                                dialog.dismiss();
                            } else {
                                activity.targetPage = 51;
                                activity.switchPage(activity.targetPage, false);
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
            // Auto-scroll resumes after any dialog, and only in the unlocked branch.
            activity.onAutoScroll();
        } else {
            CaiboApp.getInstance().logout();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.showToast("您的账号已被锁定，请联系客服");
        }

    }
}

package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.PushSyncIntentService;

class PasswordLoginCallback implements rx.functions.Action1 {

    final LoginActivity activity;

    PasswordLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleLoginResult(LoginData data1) {
        activity.closeLoading();
        if (data1 != null && data1.code.equals("0")) {
            CaiboApp.getInstance().saveUserPassword(data1.accesstoken);

            CaiboApp.getInstance().setSessionId(data1.sessionId);

            UserInfo userInfo = data1.userInfo;
            Account account1 = null;
            if (userInfo != null) {
                account1 = new Account();
                account1.image = userInfo.image;
                account1.big_img = userInfo.big_image;
                account1.mid_image = userInfo.mid_image;
                account1.small_image = userInfo.sma_image;
                account1.trueName = userInfo.true_name;
                account1.identitynumber = userInfo.id_number;
                account1.userId = userInfo.id;
                account1.userName = userInfo.user_name;
                account1.nickName = userInfo.nick_name;
                account1.unionStatus = userInfo.unionStatus;
                account1.mobile = userInfo.mobile;
                account1.register_source = userInfo.register_source;
                account1.authentication = userInfo.authentication;
                account1.isBindMobile = userInfo.isbindmobile;
                activity.apiService.saveAccount(account1);
                AppSettings.setSettingString(activity, "current_account", account1.userId);
                AppSettings.setSettingString(activity, "lastAccout_loginname", account1.nickName);
                AppSettings.setSettingString(activity, "logintype", "0");

                Intent intent2 = new Intent(activity, LoginSaveIntentService.class);
                activity.startService(intent2);
                activity.startService(new Intent(activity, PushSyncIntentService.class));
                Intent intent3 = new Intent(activity, BackgroundService.class);
                activity.startService(intent3);
                activity.showToast("登录成功");


                // 结束登录，返回
                Intent i = new Intent();
                i.putExtra("USERID", account1.userName);
                i.putExtra("ICONURL", account1.mid_image);
                i.putExtra("NICKNAME", account1.nickName);
                activity.setResult(Activity.RESULT_OK, i);
                if (activity.isAllDigits(activity.passwordEdit.getText().toString())
                        || activity.isSameString(activity.userNameEdit.getText().toString(),
                        activity.passwordEdit.getText().toString())) {
                    activity.showToast("需要修改密码");
                }
                if (TextUtils.isEmpty(account1.nickName)) {
                    activity.showToast(activity.getString(R.string.nonicknametips));
                }
                activity.finish();

            }

        } else {
            if (data1 != null && !TextUtils.isEmpty(data1.msg)) {
                activity.showToast(data1.msg);

            } else {
                activity.showToast("登录失败");
            }
        }

    }

    @Override
    public void call(Object o) {
        handleLoginResult((LoginData) o);
    }
}

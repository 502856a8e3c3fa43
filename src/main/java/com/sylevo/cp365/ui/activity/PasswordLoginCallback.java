/*
 * Handles a password login reply for LoginActivity: call takes the LoginData from RxJava and
 * passes it to handleLoginResult. On code "0" it stores the access token and session id and copies
 * the user info into an Account. It then saves the account, writes the current account, last login
 * name and login type, and starts three services. Finally it returns the name, image and nickname
 * to the caller and finishes. Other replies show the server message, or a generic failure toast
 * when there is none.
 */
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

    public void handleLoginResult(LoginData data) {
        // The loading indicator closes first, on success and on failure alike.
        activity.closeLoading();
        // A null reply or any code other than "0" goes to the failure branch; a null code field
        // throws here instead.
        if (data != null && data.code.equals("0")) {
            CaiboApp.getInstance().saveUserPassword(data.accesstoken);

            CaiboApp.getInstance().setSessionId(data.sessionId);

            UserInfo userInfo = data.userInfo;
            Account account = null;
            // A code "0" reply without userInfo saves no account, shows no toast and leaves the
            // screen open, though the token and session id are already stored.
            if (userInfo != null) {
                account = new Account();
                account.image = userInfo.image;
                account.big_img = userInfo.big_image;
                account.mid_image = userInfo.mid_image;
                account.small_image = userInfo.sma_image;
                account.trueName = userInfo.true_name;
                account.identitynumber = userInfo.id_number;
                account.userId = userInfo.id;
                account.userName = userInfo.user_name;
                account.nickName = userInfo.nick_name;
                account.unionStatus = userInfo.unionStatus;
                account.mobile = userInfo.mobile;
                account.register_source = userInfo.register_source;
                account.authentication = userInfo.authentication;
                account.isBindMobile = userInfo.isbindmobile;
                activity.apiService.saveAccount(account);
                AppSettings.setSettingString(activity, "current_account", account.userId);
                AppSettings.setSettingString(activity, "lastAccout_loginname", account.nickName);
                // This path writes login type "0", where the SSO path writes its login source
                // instead.
                AppSettings.setSettingString(activity, "logintype", "0");

                Intent loginSaveIntent = new Intent(activity, LoginSaveIntentService.class);
                activity.startService(loginSaveIntent);
                activity.startService(new Intent(activity, PushSyncIntentService.class));
                Intent backgroundIntent = new Intent(activity, BackgroundService.class);
                activity.startService(backgroundIntent);
                activity.showToast("登录成功");


                // 结束登录，返回
                Intent i = new Intent();
                i.putExtra("USERID", account.userName);
                i.putExtra("ICONURL", account.mid_image);
                i.putExtra("NICKNAME", account.nickName);
                activity.setResult(Activity.RESULT_OK, i);
                // Warns when the typed password is all digits or equals the user name, reading the
                // fields still on screen; the login completes either way.
                if (activity.isAllDigits(activity.passwordEdit.getText().toString())
                        || activity.isSameString(activity.userNameEdit.getText().toString(),
                        activity.passwordEdit.getText().toString())) {
                    activity.showToast("需要修改密码");
                }
                if (TextUtils.isEmpty(account.nickName)) {
                    activity.showToast(activity.getString(R.string.nonicknametips));
                }
                activity.finish();

            }

        } else {
            if (data != null && !TextUtils.isEmpty(data.msg)) {
                activity.showToast(data.msg);

            } else {
                activity.showToast("登录失败");
            }
        }

    }

    @Override
    public void call(Object o) {
        // Unchecked cast: a non-LoginData value throws ClassCastException, while null reaches the
        // failure branch.
        handleLoginResult((LoginData) o);
    }
}

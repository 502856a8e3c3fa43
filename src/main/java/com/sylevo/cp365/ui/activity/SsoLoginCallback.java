/*
 * Handles the result of a union login for the login activity by branching on the returned type.
 * Type "1" opens BindSinaFinishInformation with the names and ids needed to finish binding. Type
 * "0" builds and saves an Account, marks it as the current account and login type, starts three
 * services and opens HomeActivity. Any other type shows a failure toast. The access token, when
 * present, is saved before the branch.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.db.SSOUnionLoginData;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.PushSyncIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;
import com.zentarex.common.util.StringUtils;

class SsoLoginCallback implements rx.functions.Action1 {

    final LoginActivity activity;
    final String loginSource;

    SsoLoginCallback(LoginActivity activity, String loginSource){
        this.activity = activity;
        this.loginSource = loginSource;
    }

    public void handleSsoLogin(SSOUnionLoginData data) {
        // The token is stored whatever the type, so it is kept even when the type is unknown and
        // login fails.
        if (!StringUtils.isEmpty(data.accesstoken)) {
            CaiboApp.getInstance().saveUserPassword(data.accesstoken);
        }

        // data.type must be non-null, since equals is called on it directly.
        if (data.type.equals("1"))
        {
            Intent intent = new Intent(activity, BindSinaFinishInformation.class);

            // These extra keys must match the names BindSinaFinishInformation reads.
            intent.putExtra("wb_name", data.wbName);
            intent.putExtra("partenerid", data.partenerId);
            intent.putExtra("loginSource", loginSource);
            intent.putExtra("unionId", data.unionId);
            Toast.makeText(activity, R.string.login_succeed, Toast.LENGTH_LONG).show();
            activity.startActivity(intent);
            activity.finish();

        } else if (data.type.equals("0"))
        {
            // Only these six fields are copied from the login data; other Account fields keep
            // their defaults.
            Account account = new Account();

            account.userId = data.userId;
            account.nickName = data.nickName;
            account.unionStatus = data.untion_status;
            account.userName = data.userName;
            account.trueName = data.trueName;
            account.isBindMobile = data.isBindMobile;

            activity.apiService.saveAccount(account);
            // The account is made current by its userId only after saveAccount has stored it.
            AppSettings.setSettingString(activity, "current_account", account.userId);
            // The services start after the account and current_account are written, and each gets
            // an intent with no extras.
            activity.startService(new Intent(activity, SessionIdIntentService.class));
            activity.startService(new Intent(activity, LoginSaveIntentService.class));
            activity.startService(new Intent(activity, PushSyncIntentService.class));
            AppSettings.setSettingString(activity, "logintype", loginSource);
            activity.showToast(activity.getString(R.string.login_succeed));
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            // finish removes the login screen, so going back from HomeActivity does not return to
            // it.
            activity.finish();

        } else {
            activity.showToast("登录失败");
        }

    }

    @Override
    public void call(Object o) {
        handleSsoLogin((SSOUnionLoginData)o);
    }
}

/*
 * Handles the third-party login response on the register screen, branching on its string type.
 * Type "1" passes the third-party details to BindSinaFinishInformation. Type "0" saves an Account,
 * records the login in settings, starts three background services and opens HomeActivity. In both
 * branches the register screen is finished. Any other type only shows a failure toast and leaves
 * the screen open. The login source given at construction is forwarded to the next screen or
 * stored as logintype.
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

import rx.functions.Action1;

class RegisterSsoLoginCallback implements Action1<SSOUnionLoginData> {
    final RegisterAcitivity activity;
    final String loginSource;

    RegisterSsoLoginCallback(RegisterAcitivity activity, String loginSource) {
        this.activity = activity;
        this.loginSource = loginSource;
    }

    public void onLoginResult(SSOUnionLoginData ssoUnionLoginData) {
        // An empty token leaves the app's current token in place instead of clearing it.
        if (!StringUtils.isEmpty(ssoUnionLoginData.accesstoken)) {
            CaiboApp.getInstance().setAccessToken(ssoUnionLoginData.accesstoken);
        }
        String loginResult = ssoUnionLoginData.type;
        switch (loginResult) {
            // The success toast is shown before navigating, and finish removes the register screen
            // from the back stack.
            case "1": {
                Intent intent = new Intent(activity, BindSinaFinishInformation.class);
                intent.putExtra("wb_name", ssoUnionLoginData.wbName);
                intent.putExtra("partenerid", ssoUnionLoginData.partenerId);
                intent.putExtra("loginSource", loginSource);
                intent.putExtra("unionId", ssoUnionLoginData.unionId);
                Toast.makeText(activity, R.string.login_succeed, Toast.LENGTH_LONG).show();
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case "0":
                Account account = new Account();
                account.userId = ssoUnionLoginData.userId;
                account.nickName = ssoUnionLoginData.nickName;
                account.unionStatus = ssoUnionLoginData.untion_status;
                account.userName = ssoUnionLoginData.userName;
                account.trueName = ssoUnionLoginData.trueName;
                account.isBindMobile = ssoUnionLoginData.isBindMobile;

                activity.apiService.saveAccount(account);
                // logintype stores the third-party source string, unlike the "0" written after a
                // plain registration.
                AppSettings.setSettingString(activity, "logintype", loginSource);
                AppSettings.setSettingString(activity, "current_account", account.userId);

                // The services start only after the account is saved and current_account is set.
                activity.startService(new Intent(activity, SessionIdIntentService.class));

                activity.startService(new Intent(activity, LoginSaveIntentService.class));
                activity.startService(new Intent(activity, PushSyncIntentService.class));

                activity.showToast(activity.getString(R.string.login_succeed));

                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);

                activity.finish();
                break;
            // Any type other than "0" or "1" stays on the register screen.
            default:
                activity.showToast("登录失败");
                break;
        }
    }

    @Override
    public void call(SSOUnionLoginData ssoUnionLoginData) {
        onLoginResult(ssoUnionLoginData);
    }
}

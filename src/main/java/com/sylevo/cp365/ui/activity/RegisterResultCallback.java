/*
 * Handles the register response on the register screen, branching on the numeric result code. Code
 * 0 stores the access token, saves a new Account and records it in app settings. Code 3 offers
 * name suggestions, and code 4 flags an invalid nickname. Every other code shows a generic failure
 * toast.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.RegisterData;

import rx.functions.Action1;

class RegisterResultCallback implements Action1<RegisterData> {
    final RegisterAcitivity activity;

    RegisterResultCallback(RegisterAcitivity activity) {
        this.activity = activity;
    }

    public void onRegisterResult(RegisterData registerData) {
        // The loading indicator is closed before branching, so it goes away whatever result comes
        // back.
        activity.closeLoading();
        String loginResult = null;

        if (registerData.result == 0) {
            // The token is set on the app before the account is saved, so later requests carry it.
            CaiboApp.getInstance().setAccessToken(registerData.accesstoken);
            Account account = new Account();
            account.nickName = registerData.nickname;
            account.image = registerData.head_url;
            account.userId = registerData.id;
            account.userName = registerData.username;

            activity.apiService.saveAccount(account);

            // current_account holds the user id, lastAccout_loginname the nickname, and logintype
            // is "0" for a plain registration.
            AppSettings.setSettingString(activity, "current_account", account.userId);
            AppSettings.setSettingString(activity, "lastAccout_loginname", account.nickName);
            AppSettings.setSettingString(activity, "logintype", "0");
            activity.checkUsernameAvailable(account.userName);
        } else if (registerData.result == 3) {
            // A null or empty suggestion array falls back to a plain toast instead of an empty
            // popup.
            if (registerData.reNickName != null && registerData.reNickName.length != 0) {
                activity.showUsernameSuggestions(activity.usernameInput, registerData.reNickName);
                // showUsernameSuggestions must have built usernameTipPopup, since it is shown
                // right after, anchored below the underline view.
                activity.usernameTipPopup.showAsDropDown(activity.registerUnderline);
            } else {
                loginResult = activity.getString(R.string.renincknam);
                activity.showToast(loginResult);
            }
        } else if (registerData.result == 4) {
            // The whole input is selected so the user can type a new nickname over it.
            activity.usernameInput.selectAll();
            loginResult = activity.getString(R.string.nicknamewrongful);
            activity.showToast(loginResult);
        } else {
            loginResult = "注册失败";
            activity.showToast(loginResult);
        }
    }

    @Override
    public void call(RegisterData registerData) {
        onRegisterResult(registerData);
    }

}

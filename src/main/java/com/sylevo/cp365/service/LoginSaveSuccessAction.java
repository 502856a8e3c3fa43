/*
 * Handles the login-save response on an IO thread. It stores the login data, copies isO2OVersion
 * and addictSwitch into the settings "iso2oversion" and "addictSwitch", and saves the access token
 * through saveUserPassword.
 */
package com.sylevo.cp365.service;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.model.TextHolder;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

class LoginSaveSuccessAction implements Action1<LoginSaveData> {
    final LoginSaveIntentService service;

    LoginSaveSuccessAction(LoginSaveIntentService service) {
        this.service = service;
    }

    @Override
    public void call(LoginSaveData loginSaveData) {
        CaiboApp.getInstance().saveLoginData(loginSaveData);
        AppSettings.setSettingString(service, "iso2oversion",
                loginSaveData.isO2OVersion);
        AppSettings.setSettingString(service,
                "addictSwitch", loginSaveData.addictSwitch);
        CaiboApp.getInstance().saveUserPassword(loginSaveData.accesstoken);
        // A result of "0" posts resultMsg on the default EventBus as a TextHolder. Putting the
        // literal first keeps a null result from throwing.
        if ("0".equals(loginSaveData.result)) {
            EventBus.getDefault().post(new TextHolder(loginSaveData.resultMsg));
        }
    }
}

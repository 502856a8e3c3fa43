package com.sylevo.cp365.service;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;

import rx.schedulers.Schedulers;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class LoginSaveIntentService extends BaseIntentService {

    public LoginSaveIntentService() {
        super("loginsave");
    }


    private void saveUserLogin() {
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        api.loginSave(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new LoginSaveSuccessAction(this) , new LoginSaveErrorAction(this) );
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        saveUserLogin();
    }
}

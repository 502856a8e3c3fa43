package com.sylevo.cp365.service;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;

import rx.schedulers.Schedulers;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class SessionIdIntentService extends BaseIntentService {

    public SessionIdIntentService() {
        super("SessionIdIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;

        api.queryLotteryInfo(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SessionIdSuccessAction(this), new SessionIdErrorAction(this));
    }


}

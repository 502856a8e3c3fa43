package com.sylevo.cp365.service;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.util.LogUtil;

import rx.schedulers.Schedulers;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PushSyncIntentService extends BaseIntentService {

    public static final String TAG = LogUtil.getTag(PushSyncIntentService.class);

    public PushSyncIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;

        api.getPushStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new PushSyncSuccessAction(this), new PushSyncErrorAction(this));

    }
}

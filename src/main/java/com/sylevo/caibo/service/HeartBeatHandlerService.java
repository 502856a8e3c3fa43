/*
 * Sends one heartbeat request carrying ClientInfo through the application's HTTP manager, with
 * HeartBeatHandler as the callback. onCreate starts the worker thread that does the send, so it
 * happens once per service instance; later starts while the service lives only reach onStart.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.zentarex.common.util.log.Logger;

/**
 * 发送心跳请求
 */
public class HeartBeatHandlerService extends Service implements Runnable {
    /**
     * Static, so all instances share it; run fills it the first time it finds it null.
     */
    static CaiboApp app = null;

    Thread worker = null;
    private MessageHandler callback = new HeartBeatHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (worker == null) {
            worker = new Thread(this);
            worker.start();
        }
    }

    @Override
    public void onDestroy() {
        worker = null;

        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.info("HeartBeatHandlerService", "HeartBeatHandlerService onStart");
        // A null intent comes from the system restarting the service after its process was killed;
        // that start id is stopped instead of handled.
        if (null == intent) {
            Logger.info("HeartBeatHandlerService", "HeartBeatHandlerService onStart intent is null");
            stopSelf(startId);
        } else {
            super.onStart(intent, startId);
        }
    }

    @Override
    public void run() {
        if (app == null) {
            app = (CaiboApp) this.getApplicationContext();
        }
        Logger.info("HeartBeatHandlerService", "~~~~start Heratbeat~~~");
        app.getHttpManager().send(callback, ClientInfo.getInstance());
    }
}

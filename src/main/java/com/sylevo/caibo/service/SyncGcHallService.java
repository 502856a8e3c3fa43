/*
 * Reloads the lottery hall configuration on a worker thread started from onCreate, then stops the
 * service, so each service instance syncs once. It uses the same ConfigLoader call and argument 1
 * as LoadDataService.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.caibo.CaiboApp;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.ConfigLoader;

/**
 * 同步彩票大厅配置
 */
public class SyncGcHallService extends Service implements Runnable {
    static CaiboApp app = null;

    Thread worker = null;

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
        Logger.info("SyncGcHallService", "!!SyncGcHallService onDestory!!");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.info("SyncGcHallService", "!!SyncGcHallService onStart!!");
        // A null intent comes from the system restarting the service after its process was killed;
        // that start id is stopped at once.
        if (null == intent) {
            Logger.info("SyncGcHallService", "SyncGcHallService onStart intent is null");
            stopSelf(startId);
        } else {
            super.onStart(intent, startId);
        }
    }

    @Override
    public void run() {
        Logger.info("SyncGcHallService", "~~~~run sync gchall~~~");
        ConfigLoader.loadLotteryHallConfig(com.sylevo.caibo.ServerConfig.host("http://download.config-host-b.example/app/config/lotteryhall.txt"), this, 1);
        // Stopping after the load call lets the next start create a fresh instance, whose onCreate
        // runs the sync again.
        stopSelf();
    }
}

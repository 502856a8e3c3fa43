/*
 * Handles the reply to a heartbeat request: a successful reply stores the returned session id in
 * the app and sets the heartbeat flag in settings. Every reply stops the owning
 * HeartBeatHandlerService once handled.
 */
package com.sylevo.caibo.service;

import android.os.Message;

import com.sylevo.api.session.SessionInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.MessageHandler;
import com.zentarex.common.util.log.Logger;

class HeartBeatHandler extends MessageHandler {

    final HeartBeatHandlerService service;

    HeartBeatHandler(HeartBeatHandlerService service) {
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        int msgCode = msg.what;
        // A reply with no payload stops the service at once and leaves the stored heartbeat flag
        // as it was.
        if (msg.obj == null) {
            service.stopSelf();
        } else {
            switch (msgCode) {
            case 0:
                switch (msg.arg1) {
                case 1103:
                    SessionInfo sk = (SessionInfo) msg.obj;
                    // Nothing is stored while the service's static app reference is null; a
                    // success code with any arg1 other than 1103 also changes nothing.
                    if (HeartBeatHandlerService.app != null) {
                        CaiboApp.getInstance().setSessionId(sk.sessionId);
                        AppSettings.setSettingBoolean(service.getApplicationContext(), "heartbeatsuccess", true);
                    }
                    break;
                }
                break;
            default:
                AppSettings.setSettingBoolean(service.getApplicationContext(), "heartbeatsuccess", false);
                break;
            }

            Logger.log("HeartBeatHandlerService", "~~~~end Heratbeat~~~");
            // 停止自身服务

            service.stopSelf();
        }
    }
}

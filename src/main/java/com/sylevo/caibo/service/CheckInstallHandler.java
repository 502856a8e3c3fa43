/*
 * Handles the reply to an install-check request sent by its CheckInstallService, releasing the
 * bean registered for that request and logging whether the server reported success or failure.
 */
package com.sylevo.caibo.service;

import android.os.Message;

import com.sylevo.caibo.model.ResultInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.MessageHandler;
import com.zentarex.common.util.log.Logger;

class CheckInstallHandler extends MessageHandler {

    final CheckInstallService service;

    CheckInstallHandler(CheckInstallService service) {
        super();
        this.service = service;
    }

    @Override
    public void postMessage(int what, int arg1, int arg2, Object result) {
        super.postMessage(what, arg1, arg2, result);
    }

    @Override
    public void handleMessage(Message msg) {
        int msgCode = msg.what;
        int methodId = msg.arg1;
        // The bean keyed by the method id in arg1 is removed before any branch, so it is released
        // whatever the reply code.
        CaiboApp.removeBean(service.getClassName(), methodId);
        switch (msgCode) {
        case 0:
            if (msg.obj != null) {
                // Only a result string of exactly "1" counts as success; a null obj logs nothing.
                if (((ResultInfo) msg.obj).result.equals("1"))
                    Logger.e(service.logTag, "SUCCEED~~~~");
                else
                    Logger.e(service.logTag, "FAIL~~~~");
            }
            break;
        // Code 3000 and any other non-zero code log the same failure line.
        case 3000:
            Logger.e(service.logTag, "RESPONSE_FAIL~");
            break;

        default:
            Logger.e(service.logTag, "RESPONSE_FAIL~");
            break;
        }

    }
}

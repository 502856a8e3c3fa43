/*
 * Handles the startup-picture config reply: it saves the reported status to settings and, when
 * that status is "1" and a URL is present, saves the URL and starts DownLoadZip.
 */
package com.sylevo.caibo.service;

import android.content.Intent;
import android.os.Message;

import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.model.StaticConfig;
import com.zentarex.common.util.StringUtils;

class LoadingHandler extends MessageHandler {

    final LoadingService service;

    LoadingHandler(LoadingService service) {
        super();
        this.service = service;
    }

    @Override
    public void postResult(int what, int arg1, int arg2, Object result) {
        super.postResult(what, arg1, arg2, result);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
        {
            switch (msg.arg1) {
            // Only reply 834 under success code 0 is acted on; other arg1 values and non-zero
            // codes are ignored.
            case 834: {
                StaticConfig pInfo = (StaticConfig) msg.obj;
                AppSettings.setSettingString(service.getApplicationContext(), "startpicstatus",
                        pInfo.status);
                // The status is read back from settings rather than from pInfo, so the check
                // compares the value just written.
                if (AppSettings.getOptionalString(service.getApplicationContext(), "startpicstatus")
                        .equals("1")) {
                    if (!StringUtils.isEmpty(pInfo.url)) {
                        AppSettings.setSettingString(service.getApplicationContext(), "startpicurl",
                                pInfo.url);
                        Intent i = new Intent(service, DownLoadZip.class);
                        service.startService(i);
                    }
                }
            }
            }
        }
            break;
        }
    }
}

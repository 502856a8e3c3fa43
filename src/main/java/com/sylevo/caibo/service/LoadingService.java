/*
 * Asks the server for the startup picture, sending the stored version, the platform name and the
 * screen size, with LoadingHandler receiving the answer.
 */
package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.activity.AppSettings;
import com.zentarex.common.util.StringUtils;

/**
 * 请求启动图接口
 */
public class LoadingService extends IntentService {


    public LoadingService() {
        super("LoadingService");
    }

    MessageHandler callback = new LoadingHandler(this);


    @Override
    protected void onHandleIntent(Intent intent) {
        String startpicversion = AppSettings.getOptionalString(this.getApplicationContext(), "startpicversion");

        // A missing version is sent as "0", which asks for the picture as if none were stored.
        if (StringUtils.isEmpty(startpicversion)) {
            startpicversion = "0";
        }


        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The size is sent as "width*height" in pixels, for example "1080*1920".
        String resolute = dm.widthPixels + "*" + dm.heightPixels;

        RequestSender.getInstance().sendCallbackTextTriple(callback, startpicversion, "android", resolute);


    }


}

/*
 * Handler that formats the activity's remainingSeconds as two-digit minutes and seconds and shows
 * the result. For example, 125 seconds gives 02:05. From ten minutes up, such as 600 seconds
 * giving minute 10, a fixed label replaces the time.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.common.util.StringUtils;

class CountdownHandler extends Handler {

    final ChongQingShiShiCaiActivity activity;

    CountdownHandler(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int minute = (int)activity.remainingSeconds/60;
        int seconds = (int)activity.remainingSeconds%60;

        activity.countdownText = StringUtils.formatTwoDigits(minute)+":"
                +StringUtils.formatTwoDigits(seconds);

        if(minute>=10)
        {
            activity.countdownText = "预售中";
        }

        activity.updateCountdownText();
    }
}

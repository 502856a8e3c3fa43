/*
 * Turns the activity's remainingSeconds into a minutes:seconds string and asks the activity to
 * redraw its countdown view. Any message triggers this.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.common.text.NumberFormatUtil;

class CountdownDisplayHandler extends Handler {
    final HappyTenActivity activity;

    CountdownDisplayHandler(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The value is cast to int first. Example: 125 seconds gives minutes 2 and seconds 5, each
        // passed through formatTwoDigits.
        int minutes = ((int) this.activity.remainingSeconds) / 60;
        int seconds = ((int) this.activity.remainingSeconds) % 60;
        this.activity.countdownText = NumberFormatUtil.formatTwoDigits(minutes) + ":" + NumberFormatUtil.formatTwoDigits(seconds);
        // At 600 seconds or more, minutes is 10 or more and the time text is replaced by 预售中.
        if (minutes >= 10) {
            this.activity.countdownText = "预售中";
        }
        this.activity.refreshCountdownView();
    }
}

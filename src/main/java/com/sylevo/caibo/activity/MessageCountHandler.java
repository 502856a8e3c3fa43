/*
 * Updates a message badge from a Message's arg2: a positive count shows it, zero hides the badge,
 * and a negative value leaves it as it was.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

public class MessageCountHandler extends Handler {

    TextView badgeView;

    final MyLotteryActivity activity;

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this must be
     * created on the UI thread for the badge updates to be allowed.
     */
    public MessageCountHandler(MyLotteryActivity lotteryActivity, TextView tv) {
        activity = lotteryActivity;
        badgeView = tv;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.arg2 > 0) {
            badgeView.setVisibility(View.VISIBLE);
            // arg2 of 3 shows "3".
            badgeView.setText("" + message.arg2);
        } else if (message.arg2 == 0) {
            badgeView.setVisibility(View.GONE);
        }
    }
}

/*
 * Broadcast receiver that reads the "code" string extra from each received intent and starts a new
 * WeChatTokenTask for the activity with it. A missing extra passes null to the task.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SmsCodeReceiver extends BroadcastReceiver {
    final RegisterAcitivity activity;

    SmsCodeReceiver(RegisterAcitivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra("code");
        WeChatTokenTask weChatTokenTask = new WeChatTokenTask(activity);
        weChatTokenTask.execute(code);
    }
}

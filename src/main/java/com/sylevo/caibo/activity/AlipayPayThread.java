/*
 * Runs an Alipay payment off the main thread, since PayTask.pay blocks. Its result string goes to
 * the activity's resultHandler as a message with what = 1.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayThread extends Thread {
    final AlipayActivity activity;
    final String payInfo;

    AlipayPayThread(AlipayActivity activity, String str) {
        this.activity = activity;
        this.payInfo = str;
    }

    @Override
    public void run() {
        String str = new PayTask(this.activity).pay(this.payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = str;
        this.activity.resultHandler.sendMessage(msg);
    }
}

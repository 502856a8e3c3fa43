/*
 * Runnable that waits two seconds and then sends message code 100 to the activity handler, which
 * it reaches through the ReleaseClickHandler host.
 */
package com.pridavio.expert.recommend.app.activity;

import android.os.Message;

class DelayedHandlerTask implements Runnable {
    final ReleaseClickHandler host;

    DelayedHandlerTask(ReleaseClickHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            // The sleep blocks the running thread; if the thread is interrupted, no message is
            // sent.
            Thread.sleep(2000);
            Message msg = this.host.activity.mHandler.obtainMessage();
            msg.what = 100;
            msg.sendToTarget();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

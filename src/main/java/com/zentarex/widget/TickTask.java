/*
 * Timer task that, unless its ElapsedTimer is paused, increases the count and sends it as the
 * message's what value.
 */
package com.zentarex.widget;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final ElapsedTimer owner;

    TickTask(ElapsedTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.isPaused()) {
            // The count changes on the Timer thread; the handler delivers the message to the
            // thread that owns it.
            owner.count++;
            owner.handler.sendEmptyMessage(owner.count);
        }
    }
}

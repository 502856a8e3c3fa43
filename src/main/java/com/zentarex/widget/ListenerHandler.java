/*
 * Forwards each TickTask message to the owning ElapsedTimer's callback, passing the tick count
 * from msg.what as the key.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;

class ListenerHandler extends Handler {
    final ElapsedTimer owner;

    ListenerHandler(ElapsedTimer owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.listener.onAction(msg.what, "");
    }
}

/*
 * Calls the activity's requestAccountInfo for every message, ignoring what and all arguments, on
 * the handler's looper thread.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class AlipayHandler extends Handler
{
    final AlipayActivity activity;
    
    AlipayHandler(final AlipayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message message) {
        this.activity.requestAccountInfo();
    }
}

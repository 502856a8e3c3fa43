/*
 * Handler that stores the width sent in a message's obj as the owning PopupTip's measuredWidth.
 */
package com.pridavio.expert.recommend.app.util;

import android.os.Handler;
import android.os.Message;

class PopupHandler extends Handler {


    final PopupTip owner;

    PopupHandler(PopupTip owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The obj must be an Integer. PopupLayoutListener sends an autoboxed int.
        owner.measuredWidth = (Integer) msg.obj;
    }
}

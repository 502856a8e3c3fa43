/*
 * Runs once, at the first global layout of the watched view: it unregisters itself, records the
 * view's height and width in the shared array, and sends the width to the owner's handler.
 */
package com.pridavio.expert.recommend.app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PopupTip owner;

    final View anchor;

    final int[] size;

    PopupLayoutListener(PopupTip owner, View anchor, int[] size) {
        this.owner = owner;
        this.anchor = anchor;
        this.size = size;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        // Below API 16 only the older removal method exists. Either way, removal makes this body
        // run only once.
        if (Build.VERSION.SDK_INT < 16) {
            anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            //ideally for API 16+ this should be used
            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // size[0] gets the height and size[1] the width, but only the width is sent on.
        size[0] = anchor.getHeight();
        size[1] = anchor.getWidth();
        owner.layoutHandler.obtainMessage(0, size[1]).sendToTarget();
    }
}

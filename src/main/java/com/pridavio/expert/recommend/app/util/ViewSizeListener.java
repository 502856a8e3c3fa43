/*
 * One-shot layout listener that measures a view for NumberPickPopup and reports its height to the
 * owner's handler under a message code chosen by the caller.
 */
package com.pridavio.expert.recommend.app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class ViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NumberPickPopup owner;
    final View view;
    final int[] sizeHolder;
    final int messageWhat;

    ViewSizeListener(NumberPickPopup owner, View view, int[] sizeHolder, int messageWhat) {
        this.owner = owner;
        this.view = view;
        this.sizeHolder = sizeHolder;
        this.messageWhat = messageWhat;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the earlier
        // method name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        // Height goes to slot 0 and width to slot 1 of the caller's array, which needs at least
        // two elements. Only the height is sent, boxed as the message's obj.
        sizeHolder[0] = view.getHeight();
        sizeHolder[1] = view.getWidth();
        owner.handler.obtainMessage(messageWhat, sizeHolder[0]).sendToTarget();
    }
}

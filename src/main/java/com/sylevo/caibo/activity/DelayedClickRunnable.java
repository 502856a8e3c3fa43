/*
 * Deferred half of DelayedClickListener: when the Handler runs it, it forwards the clicked view to
 * the adapter's secondaryClickListener, read at run time rather than at click time.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class DelayedClickRunnable implements Runnable {
    private final View view;
    final DelayedClickListener listener;

    DelayedClickRunnable(DelayedClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    public void run() {
        listener.panel.secondaryClickListener.onClick(this.view);
    }
}

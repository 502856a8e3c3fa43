/*
 * One-shot layout listener that records a TextLineCounter's line count once its text view is laid
 * out. It stores the count in the shared static field and posts the string "lineCount" on the
 * default EventBus so subscribers know to read it.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.ViewTreeObserver;

import de.greenrobot.event.EventBus;

class LineCountListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TextLineCounter owner;

    LineCountListener(TextLineCounter owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so later layout passes neither overwrite the count nor post again.
        owner.textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        TextLineCounter.lineCount = owner.textView.getLineCount();
        TextLineCounter.setLineCount(TextLineCounter.lineCount);
        EventBus.getDefault().post("lineCount");
    }
}

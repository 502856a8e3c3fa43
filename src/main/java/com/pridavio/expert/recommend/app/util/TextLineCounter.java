/*
 * Sets text on a TextView and registers a LineCountListener that fills in the line count after the
 * next layout, because getLineCount reports 0 until the view is laid out. The count is static and
 * shared by every instance, holding whichever layout finished last.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextLineCounter {
    public static int lineCount = 0;
    TextView textView;

    public TextLineCounter(TextView textView, String text) {
        this.textView = textView;
        this.textView.setText(text);
        ViewTreeObserver observer = this.textView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new LineCountListener(this));
    }

    public static int getLineCount() {
        return lineCount;
    }

    public static void setLineCount(int lineCount) {
        TextLineCounter.lineCount = lineCount;
    }
}

/*
 * Scroll view that, when attached with a child, takes its first child as content and posts a
 * redraw task built around itself; detaching cancels that task.
 */
package com.sylevo.horse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 赛马页滚动视图：content 为当前吸顶的视图，stickyOffset 为其额外的重绘高度
 */
public class StickyScrollView extends ScrollView {

    View content;
    int stickyOffset;
    private final Runnable redrawTask = new StickyScrollRedrawTask(this);

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 有吸顶视图时，开始周期性重绘其所在区域 */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            // With no child nothing is posted and content keeps its old value.
            post(redrawTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing before super detaches drops any pending run of the task.
        removeCallbacks(redrawTask);
        super.onDetachedFromWindow();
    }
}

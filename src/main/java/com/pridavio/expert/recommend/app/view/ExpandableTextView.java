/*
 * A TextView that starts clamped to 3 lines and keeps an internal ExpandToggleListener as its real
 * click listener.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 点击展开/折叠的TextView
 */
public class ExpandableTextView extends TextView {

    static final int COLLAPSED_LINES = 3;
    static final int EXPANDED_LINES = Integer.MAX_VALUE;

    int maxLines = COLLAPSED_LINES;
    OnClickListener clickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(maxLines);
        super.setOnClickListener(new ExpandToggleListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only stores the caller's listener in clickListener; calling super here would replace the
        // toggle listener installed in the constructor.
        clickListener = l;
    }
}

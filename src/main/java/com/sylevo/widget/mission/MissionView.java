package com.sylevo.widget.mission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 遗漏走势图视图（成员待按调用方补全）
 */
public class MissionView extends View {

    public MissionView(Context context) {
        super(context);
    }

    public MissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

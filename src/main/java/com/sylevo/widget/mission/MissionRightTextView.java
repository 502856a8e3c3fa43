/*
 * A plain View whose two constructors only pass their arguments on to View, keeping no state of
 * its own.
 */
package com.sylevo.widget.mission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 遗漏走势表右侧的文字区，由 MissionRightTextHit 记录其上的文字位置。
 */
public class MissionRightTextView extends View {

	public MissionRightTextView(Context context) {
		super(context);
	}

	public MissionRightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

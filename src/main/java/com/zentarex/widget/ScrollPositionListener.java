/*
 * Carries the same four offsets as ScrollChangeListener, reported as position changes.
 */
package com.zentarex.widget;

public interface ScrollPositionListener {
	// 滚动变化的回调，参考ScrollView的原型；
	public void onPositionChanged(int l, int t, int oldl, int oldt);
}

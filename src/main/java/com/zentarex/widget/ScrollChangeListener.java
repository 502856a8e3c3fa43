/*
 * Callback carrying the new and old horizontal and vertical scroll offsets.
 */
package com.zentarex.widget;

public interface ScrollChangeListener {
	// 滚动变化的回调，参考ScrollView的原型；
	public void onScrollChanged(int l, int t, int oldl, int oldt);
}

/*
 * Reports every position change of the analysis fragment's sticky scroll view to its parent
 * listener, together with the fragment's position.
 */
package com.sylevo.fragment;

import com.zentarex.widget.ScrollPositionListener;

class ForcastScrollChangeListener implements ScrollPositionListener {
	final ForcastAnalyseFragment fragment;
	
	ForcastScrollChangeListener(ForcastAnalyseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPositionChanged(int l, int t, int oldl, int oldt) {
		fragment.parentListener.onScrollChanged(fragment.stickyScroll, l, t, oldl, oldt,
				fragment.position);
	}
}

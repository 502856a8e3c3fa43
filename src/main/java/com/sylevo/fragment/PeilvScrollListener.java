package com.sylevo.fragment;

import com.zentarex.widget.ScrollPositionListener;

/**
 * Forwards the odds tab's scroll changes to the forecast screen, with the tab's position.
 */
class PeilvScrollListener implements ScrollPositionListener {
	final ForcastPeilvFragment fragment;

	PeilvScrollListener(ForcastPeilvFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPositionChanged(int x, int y, int oldX, int oldY) {
		if (fragment.parentListener != null) {
			fragment.parentListener.onScrollChanged(fragment.stickyScroll, x, y, oldX, oldY, fragment.position);
		}
	}
}

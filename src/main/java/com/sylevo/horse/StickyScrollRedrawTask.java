/*
 * Self-reposting redraw loop: each run invalidates content's left-to-right span from its top down
 * to scrollY plus content height plus stickyOffset, skipping this when content is null, then
 * reposts itself 16 ms later.
 */
package com.sylevo.horse;

class StickyScrollRedrawTask implements Runnable {
	final StickyScrollView view;

	StickyScrollRedrawTask(StickyScrollView scrollView) {
		super();
		view = scrollView;
	}

	@Override
	public void run() {
		if (view.content != null) {
			int left = view.content.getLeft();
			int top = view.content.getTop();
			int right = view.content.getRight();
			int bottom = view.getScrollY()
					+ view.content.getHeight()
					+ view.stickyOffset;
			view.invalidate(left, top, right,
					bottom);
		}
		view.postDelayed(this, 16L);
	}
}

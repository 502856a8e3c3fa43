/*
 * Redraws the sticky region of a StickyScrollView in a loop: each run invalidates from the sticky
 * view's edges down to scrollY plus its height and offset, then reposts itself.
 */
package com.zentarex.widget;

class ScrollInvalidator implements Runnable{
	final StickyScrollView scrollView;
	
	ScrollInvalidator(StickyScrollView scrollView){
		this.scrollView=scrollView;
	}
	
	@Override
	public void run() {
		if (scrollView.stickyView!=null){
			int left=scrollView.getViewLeft(scrollView.stickyView);
			int top=scrollView.getViewTop(scrollView.stickyView);
			int right=scrollView.getViewRight(scrollView.stickyView);
			int bottom=(int) (scrollView.getScrollY()+(scrollView.stickyView.getHeight()+scrollView.offset));
			scrollView.invalidate(left, top, right, bottom);
		}
		// 每16ms重绘一次吸顶区域
		scrollView.postDelayed(this, 16);
	}
}

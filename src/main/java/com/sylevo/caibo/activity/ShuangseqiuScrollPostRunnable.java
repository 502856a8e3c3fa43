/*
 * Posted by the layout runnable: when the pager is taller than the scroll view, it scrolls so the
 * pager's bottom meets the viewport bottom; for example, pager 900, header 100 and view 600 scroll
 * to 400.
 */
package com.sylevo.caibo.activity;

class ShuangseqiuScrollPostRunnable implements Runnable {
	ShuangseqiuScrollPostRunnable( ShuangseqiuLayoutRunnable owner ){
		this.owner = owner;
	}
	
	final ShuangseqiuLayoutRunnable owner;
	
	@Override
	public void run() {
		if (owner.activity.pager.getMeasuredHeight() > owner.activity.scrollView.getMeasuredHeight()) {
			owner.activity.scrollView.scrollTo(0, owner.activity.pager.getMeasuredHeight() + owner.activity.headerView.getMeasuredHeight() - owner.activity.scrollView.getMeasuredHeight());
		}
	}
}

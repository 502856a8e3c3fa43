/*
 * When the pager is taller than the scroll view, scrolls to pager height plus header height minus
 * viewport height, keeping the activity directly instead of through a layout runnable.
 */
package com.sylevo.caibo.activity;

class ShuangseqiuScrollRunnable implements Runnable {
	
	ShuangseqiuScrollRunnable(GCShuangseqiuActivity activity){
		this.activity = activity;
	}
	
	final GCShuangseqiuActivity activity;
	
	@Override
	public void run()
	{
		if (activity.pager.getMeasuredHeight() > activity.scrollView
				.getMeasuredHeight()) {
			activity.scrollView.scrollTo(0, activity.pager
					.getMeasuredHeight()
					+ activity.headerView.getMeasuredHeight()
					- activity.scrollView.getMeasuredHeight());
		}
	}
}

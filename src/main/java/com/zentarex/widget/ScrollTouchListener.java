/*
 * Forwards the scroll view's touches to its view pager and to the current page's horizontal view,
 * and records finger motion between events in the scroller's fields. With no horizontal views,
 * every event goes to the pager. Otherwise the page's horizontal view gets the event, and the
 * pager also gets it when viewPagerScroll is set and that view's hasLeft or hasRight is true.
 * Returning false lets the scroll view handle the touch as well.
 */
package com.zentarex.widget;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
	final ScrollViewExtend scroller;

	ScrollTouchListener(ScrollViewExtend m) {
		scroller = m;
	}

	@Override
	public boolean onTouch(View mv, MotionEvent evt) {
		boolean touchLeft = false;
		boolean touchRight = false;
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:// 按下
			scroller.downY = 0;
			scroller.downX = 0;
			scroller.lastX = evt.getX();
			scroller.lastY = evt.getY();
			touchLeft = false;
			touchRight = false;
			break;
		case MotionEvent.ACTION_MOVE:// 移动
			float mx = evt.getX();
			float my = evt.getY();
			// Distances are measured from the previous event, not from the down point, since lastX
			// and lastY advance on every move.
			scroller.downX = Math.abs(mx - scroller.lastX);// X轴距离
			scroller.downY = Math.abs(my - scroller.lastY);// y轴距离
			// A move counts as left or right only past touchSlop: with a slop of 8, a 10-pixel
			// step left sets touchLeft.
			touchLeft = (scroller.downX > scroller.touchSlop
					&& mx - scroller.lastX < 0) ? true : false;
			touchRight = (scroller.downX > scroller.touchSlop
					&& mx - scroller.lastX > 0) ? true : false;
			scroller.lastX = mx;
			scroller.lastY = my;
			break;
		}
		
		if(scroller.horizontalViews==null || scroller.horizontalViews.size()==0){
			try {
				scroller.viewPager.onTouchEvent(evt);
			} catch (Exception e) {
			}
		}
		if (scroller.viewPager != null
				&& scroller.horizontalViews != null && scroller.contentLayout!=null
				&& scroller.horizontalViews.get(scroller.viewPager.getCurrentItem())!=null) {
			// to lock;
			synchronized (scroller.horizontalViews.get(scroller.viewPager
					.getCurrentItem())) {
				try {
					if (scroller.viewPager.scrollable && touchLeft
							&& scroller.horizontalViews.get(scroller.viewPager
									.getCurrentItem()).hasLeft && touchRight
							&& scroller.horizontalViews.get(scroller.viewPager
									.getCurrentItem()).hasRight) {

					} else {
						scroller.horizontalViews.get(
								scroller.viewPager.getCurrentItem()).onTouchEvent(
								evt);
					}
					// 允许时将事件同时交给viewPager
					if (scroller.viewPagerScroll
							&& (scroller.horizontalViews.get(scroller.viewPager
									.getCurrentItem()).hasLeft || scroller.horizontalViews
									.get(scroller.viewPager.getCurrentItem()).hasRight)) {
						scroller.viewPager.onTouchEvent(evt);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		return false;
	}
}

/*
 * Click listener holding a VerticalViewPager whose onClick takes no action.
 */
package com.sylevo.caibo.adapter;

import android.view.View;

class PagerClickListener implements View.OnClickListener {
	final VerticalViewPager pager;

	PagerClickListener(VerticalViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
	}

}

/*
 * Tab click handler: it deselects every tab, maps the clicked view's id to page 0, 1 or 2, then
 * selects that tab and shows the same pager page.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

class ShuangseqiuTabClickListener implements View.OnClickListener {
	
	ShuangseqiuTabClickListener(GCShuangseqiuActivity activity){
		this.activity = activity;
	}

	final GCShuangseqiuActivity activity;

	@Override
	public void onClick(View v) {
		int l = activity.tabViews.length;
		for (int i = 0; i < l; i++) {
			activity.tabViews[i].setSelected(false);
		}
		// An id matching none of the cases leaves mid at 0, so the first tab and page are chosen.
		int mid = 0;
		switch (v.getId()) {
		case R.id.mission_ssq_lin_red:
			mid = 0;
			break;
		case R.id.mission_ssq_lin_blue:
			mid = 1;
			break;
		case R.id.mission_ssq_lin_data:
			mid = 2;
			break;
		}
		activity.tabViews[mid].setSelected(true);
		activity.pager.setCurrentItem(mid);
	}
}

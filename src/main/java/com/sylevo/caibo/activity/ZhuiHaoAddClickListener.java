/*
 * Raises one row's multiple by one, capped at 10000, then redraws the list and recomputes the
 * total money. While the row's expandable layout is visible, the tap is instead forwarded as a
 * click on the toggle view.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ZhuiHaoAddClickListener implements View.OnClickListener {
	final ZhuiHaoBeiTouListAdapter adapter;
	final ZhuiHaoBeiTouDialogHolder viewHolder;
	final int position;
	
	ZhuiHaoAddClickListener(ZhuiHaoBeiTouListAdapter adapter, ZhuiHaoBeiTouDialogHolder viewHolder, int position) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (viewHolder.expandableLayout.getVisibility() == View.VISIBLE) {
			viewHolder.toggleTv.performClick();
		} else {
			adapter.activity.zhuiHaoList.get(position).multiple++;
			// A multiple of 10000 becomes 10001 and is set back to 10000.
			if (adapter.activity.zhuiHaoList.get(position).multiple > 10000) {
				adapter.activity.zhuiHaoList.get(position).multiple = 10000;
			}
			adapter.activity.adapter.notifyDataSetChanged();
			adapter.activity.updateTotalMoney();
		}
	}

}

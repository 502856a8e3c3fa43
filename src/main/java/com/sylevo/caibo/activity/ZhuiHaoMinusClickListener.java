/*
 * Lowers one row's multiple by one with a floor of 1, then redraws the list and recomputes the
 * total. While the expandable layout is visible, the tap is forwarded to the toggle view instead.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ZhuiHaoMinusClickListener implements View.OnClickListener {
	final ZhuiHaoBeiTouListAdapter adapter;
	final ZhuiHaoBeiTouDialogHolder viewHolder;
	final int position;
	
	ZhuiHaoMinusClickListener(ZhuiHaoBeiTouListAdapter adapter, ZhuiHaoBeiTouDialogHolder viewHolder, int position) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (viewHolder.expandableLayout.getVisibility() == View.VISIBLE) {
			viewHolder.toggleTv.performClick();
		} else {
			adapter.activity.zhuiHaoList.get(position).multiple--;
			// A multiple of 1 becomes 0 and is set back to 1.
			if (adapter.activity.zhuiHaoList.get(position).multiple < 1) {
				adapter.activity.zhuiHaoList.get(position).multiple = 1;
			}
			adapter.activity.adapter.notifyDataSetChanged();
			adapter.activity.updateTotalMoney();
		}
	}
}

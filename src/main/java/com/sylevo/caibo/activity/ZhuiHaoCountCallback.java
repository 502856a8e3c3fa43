/*
 * Stores the entered multiple from args[0] on the row at position args[1], turning "0" into 1. It
 * then redraws the list, clicks the toggle view and recomputes the total.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;

class ZhuiHaoCountCallback implements ActionCallback {
	final ZhuiHaoBeiTouListAdapter adapter;
	final ZhuiHaoBeiTouDialogHolder viewHolder;
	
	ZhuiHaoCountCallback(ZhuiHaoBeiTouListAdapter adapter, ZhuiHaoBeiTouDialogHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onAction(int actionType, Object... args) {
		String multiple = (String)args[0];
		int _pos = (Integer) args[1];
		// An empty string keeps the old multiple, but the redraw, toggle click and total update
		// still run.
		if(!StringUtils.isEmpty(multiple)) {
		    if (multiple.equals("0")){
		        multiple = "1";
            }
			adapter.activity.zhuiHaoList.get(_pos).multiple = Integer.parseInt(multiple);
		}
		adapter.activity.adapter.notifyDataSetChanged();
		viewHolder.toggleTv.performClick();
		adapter.activity.updateTotalMoney();
	}
}

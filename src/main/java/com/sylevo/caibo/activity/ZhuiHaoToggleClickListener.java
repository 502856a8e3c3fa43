/*
 * Acts only while the row's expandable layout is visible; a tap while it is hidden does nothing.
 * It takes the toggle view's text as the row's multiple, turning "0" into 1, then redraws the
 * list, clicks the toggle view and recomputes the total.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.util.StringUtils;

class ZhuiHaoToggleClickListener implements View.OnClickListener {
	final ZhuiHaoBeiTouListAdapter adapter;
	final ZhuiHaoBeiTouDialogHolder viewHolder;
	final int position;
	
	ZhuiHaoToggleClickListener(ZhuiHaoBeiTouListAdapter adapter, ZhuiHaoBeiTouDialogHolder viewHolder, int position) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (viewHolder.expandableLayout.getVisibility() == View.VISIBLE) {
			String multiple = viewHolder.toggleTv.getText().toString();
			// Empty text keeps the previous multiple, while the redraw and total update still run.
			if (!StringUtils.isEmpty(multiple)) {
			    if (multiple.equals("0")){
			        multiple = "1";
                }
				adapter.activity.zhuiHaoList.get(position).multiple = Integer.parseInt(multiple);
			}
			adapter.activity.adapter.notifyDataSetChanged();
			viewHolder.toggleTv.performClick();
			adapter.activity.updateTotalMoney();
		}
	}
}

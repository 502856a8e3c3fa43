/*
 * Click listener bound to one BetRecord. From the adapter's activity, it opens
 * MyZhuihaoDetailActivity with that record's project id and lottery id, under request code 1.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.BetRecord;

class ZhuihaoItemClickListener implements View.OnClickListener {
	final ZhuihaoAdapter adapter;
	final BetRecord item;

	ZhuihaoItemClickListener(ZhuihaoAdapter adapter, BetRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Reads the record captured at construction, not the row's current position.
	 */
	public void onClick(View view) {
		adapter.activity.startActivityForResult(
				MyZhuihaoDetailActivity.createIntent(
						adapter.activity.appContext, item.getProjectId(),
						item.getLotteryId()), 1);
	}
}

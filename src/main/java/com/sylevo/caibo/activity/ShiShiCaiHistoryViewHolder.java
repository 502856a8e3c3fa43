/*
 * Caches the issue, draw-number and split views of one history row, so ShiShiCaiHistoryAdapter can
 * rebind a recycled row without calling findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 历史开奖视图Holder
 */
class ShiShiCaiHistoryViewHolder {
	public TextView qishuView;
	public TextView kaijiangView;
	public ImageView splitView;
	final ShiShiCaiHistoryAdapter adapter;

	ShiShiCaiHistoryViewHolder(ShiShiCaiHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Holds one history row's views so the adapter can reuse them from the row's tag instead of
 * looking them up again.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryViewHolder {
	HistoryViewHolder(ShiYiXuanWuHistoryAdapter adapter){
		this.adapter = adapter;
	}
	final ShiYiXuanWuHistoryAdapter adapter;
	public TextView issueView;
	public TextView kaijiangNumView;
	public TextView bigSmallView;
	public TextView oddEvenView;
	public ImageView splitImage;
}

/*
 * Caches one history row's issue, result and split-image views so recycled rows skip view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class WinNumberViewHolder {
	final WinNumberHistoryAdapter adapter;
	public TextView issueText;
	public TextView resultText;
	public ImageView splitImage;

	WinNumberViewHolder(WinNumberHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}

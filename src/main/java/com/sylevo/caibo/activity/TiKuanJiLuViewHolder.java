/*
 * Caches the four text views of one record row for TiKuanJiLuAdapter.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class TiKuanJiLuViewHolder {
	public TextView timeView;
	public TextView typeView;
	public TextView statusView;
	public TextView moneyView;
}

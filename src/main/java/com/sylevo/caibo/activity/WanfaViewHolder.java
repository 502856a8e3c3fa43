/*
 * Caches one WanfaAdapter row's checkbox, stored as that row's view tag.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

class WanfaViewHolder {
	CheckBox checkBox;
	final NumLotteryActivity activity;
	WanfaViewHolder(NumLotteryActivity activity) {
		this.activity = activity;
	}
}

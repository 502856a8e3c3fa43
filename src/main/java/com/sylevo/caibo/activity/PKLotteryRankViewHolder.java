/*
 * Holds the avatar, name and money views of one lottery rank row, so binds after the first
 * inflation skip findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PKLotteryRankViewHolder {
	ImageView avatar;

	TextView nameText;
	TextView moneyText;

	final PKLotteryRankAdapter adapter;

	PKLotteryRankViewHolder(PKLotteryRankAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}

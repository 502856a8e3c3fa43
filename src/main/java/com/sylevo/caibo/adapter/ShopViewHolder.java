/*
 * Caches one shop row's views; the collect handlers restyle the clicked row through collectText.
 */
package com.sylevo.caibo.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class ShopViewHolder {
	final BettingShopAdapter adapter;
	TextView issueText;
	TextView siteText;
	TextView collectText;
	RatingBar ratingBar;

	ShopViewHolder(BettingShopAdapter adapter) {
		this.adapter = adapter;
	}
}

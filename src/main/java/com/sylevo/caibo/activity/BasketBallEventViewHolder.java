/*
 * Caches one event row's guest score, host score and middle title views, so a recycled row skips
 * repeated findViewById lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

public class BasketBallEventViewHolder {
	TextView guestScore;
	TextView hostScore;
	TextView middle;
	final BasketBallMatchDetailsActivity activity;

	public BasketBallEventViewHolder(BasketBallMatchDetailsActivity basketBallMatchDetailsActivity) {
		activity = basketBallMatchDetailsActivity;
	}

}

/*
 * Caches the ten views of one betting-plan row, so a recycled row is rebound without findViewById
 * lookups.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BettingPlanViewHolder {
		TextView dateView;
		TextView refundView;
		TextView stateView;
		TextView leagueView;
		TextView homeView;
		TextView vsView;
		TextView awayView;
		TextView timeView;
		ImageView recommendIcon;
		TextView moneyView;
}

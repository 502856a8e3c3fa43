/*
 * Caches the seven row views of one lottery recommendation item, so recycled rows skip
 * findViewById.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlreadyFigureViewHolder {
		TextView nameView;
		TextView periodView;
		TextView stateView;
		TextView timeView;
		ImageView recommendIcon;
		TextView moneyDoubleView;
		TextView moneyView;
}

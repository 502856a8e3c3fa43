/*
 * Caches the name, odds and time TextViews of one row, so PeilvChangeAdapter.getView can refill a
 * recycled row without new lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class PeilvChangeViewHolder
{
    final BasketballDetailPeilvChangeActivity activity;
    
    TextView nameView;
    TextView oddsView;
    TextView timeView;

	PeilvChangeViewHolder(final BasketballDetailPeilvChangeActivity activity)
	{
		this.activity = activity;
	}
}

/*
 * Caches a row's label TextView so recycled rows skip findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class LocationViewHolder
{
	final LocationAdapter adapter;

	LocationViewHolder( final LocationAdapter adapter )
	{
		super( );
		this.adapter = adapter;
	}

	TextView label;
}

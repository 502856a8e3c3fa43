/*
 * Caches one confirmation row's four text views so that recycled rows skip repeated findViewById
 * lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class PKBetConfirmViewHolder
{
	TextView leagueNameView;
	TextView guestNameView;
	TextView hostNameView;
	TextView contentView;
	
	final PKBetConfirmActivity activity;

	PKBetConfirmViewHolder(PKBetConfirmActivity confirmactivity) {
		activity = confirmactivity;
	}
}

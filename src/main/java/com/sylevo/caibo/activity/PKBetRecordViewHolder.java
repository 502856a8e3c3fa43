/*
 * Caches one bet-record row's text views, and its tip image in the isMine layout only, so recycled
 * rows skip findViewById lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PKBetRecordViewHolder
{

	TextView username;
	TextView betCount;
	TextView award;
	TextView rightBetCount;
	TextView rightMatchCount;
	ImageView tipImage;

	final PKBetRecordAdapter adapter;

	PKBetRecordViewHolder(PKBetRecordAdapter pkbetrecorddataadapter) {
		adapter = pkbetrecorddataadapter;
	}

}

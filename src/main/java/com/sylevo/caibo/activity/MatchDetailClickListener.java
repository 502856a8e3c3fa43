/*
 * Opens MatchDetailsActivity for one match of the current bet record, passing the user id, match
 * id, lottery id, a home/away label and the match key.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.protocol.data.MatchItem;

class MatchDetailClickListener implements View.OnClickListener
{

	final MyBetRecordInfoActivity activity;
	final String matchId;
	final MatchItem detail;

	MatchDetailClickListener( final MyBetRecordInfoActivity activity, final String matchId,
			final MatchItem detail )
	{
		super();
		this.activity = activity;
		this.matchId = matchId;
		this.detail = detail;
	}

	@Override
	public void onClick( final View v )
	{
		String homeAndAway = activity.betRecord.homeAndAway;
		// For lottery 201 the label is matchInfo cut before its last space, so "A B C" gives "A
		// B"; matchInfo must then contain a space, or substring throws.
		if( activity.betRecord.lotteryId.equals( "201" ) )
			homeAndAway = activity.betRecord.matchInfo
					.substring( 0, activity.betRecord.matchInfo.lastIndexOf( " " ) );
		final Intent intent = MatchDetailsActivity
				.createIntent( activity.context, activity.getUserID( ),
						matchId, activity.betRecord.lotteryId, homeAndAway,
						detail.matchKey );
		activity.startActivity( intent );
	}

}

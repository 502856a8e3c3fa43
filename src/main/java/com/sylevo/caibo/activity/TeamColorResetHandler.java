/*
 * Undoes the score highlighting that ScoreLiveMessageHandler sets on tab 5. A message with what 1,
 * sent two seconds after a live update, sets each current match's color to "0" and redraws the
 * adapter. Other messages are ignored, and exceptions are printed.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.caibo.db.Match;

import java.util.Vector;

class TeamColorResetHandler extends Handler
{

    final ScoreLiveHallActivity activity;

    TeamColorResetHandler(ScoreLiveHallActivity activity)
    {
        super();
        this.activity = activity;
    }

    // Clears the score-change highlight of the basketball list
    @Override
    public void handleMessage(Message message)
    {
        try{
        if(message.what == 1)
        {
            Vector vector = activity.listViews.get((byte) 5).getCurrentMatches();
            for(int i = 0; i < vector.size(); i++)
                ((Match)vector.get(i)).matchTeamColor = "0";

            activity.listViews.get((byte) 5).getMatchAdapter().notifyDataSetChanged();
        }
        }catch(Exception e)
		{
			e.printStackTrace();
		}
    }
}

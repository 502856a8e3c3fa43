/*
 * Holds the six text views of one standings row; LeagueRankAdapter fills them at inflation and
 * reuses them through the row's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class LeagueRankViewHolder
{

    final LeagueRankActivity activity;
    TextView lostCountView;
    TextView orderView;
    TextView teamNameView;
    TextView winCountView;
    TextView winPoorView;
    TextView winRateView;

    LeagueRankViewHolder(LeagueRankActivity leagueRankActivity)
    {
        activity = leagueRankActivity;
    }
}

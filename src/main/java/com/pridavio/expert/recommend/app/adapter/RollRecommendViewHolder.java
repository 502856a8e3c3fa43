/*
 * Holds the text views of one match row; header rows store an instance with every field null.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.TextView;

class RollRecommendViewHolder {

    TextView scoreView;
    TextView homeNameView;
    TextView awayNameView;
    TextView minutesView;
    TextView leagueNameView;
    TextView dayWeekView;
    TextView countView;

}

/*
 * Extends ExpertDetailsViewHolder and passes the adapter on to it. It adds the views of a
 * current-recommendation row: match info, kick-off, handicap, teams, play type, the state-or-price
 * button and the expert result area.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a current-recommendation row (type 3) of the expert details list.
 */
class ExpertRecentViewHolder extends ExpertDetailsViewHolder {

    ExpertRecentViewHolder(ExpertDetailsAdapter adapter) {
        super(adapter);
    }

    TextView matchType;
    TextView startDateAndTime;
    TextView date;
    TextView rangqiu;
    TextView hostName;
    TextView playType;
    Button stateOrPrice;
    TextView customName;
    LinearLayout recentLayout;
    TextView noCurrentLayout;
    TextView expertResult;
    LinearLayout expertResultLayout;
}

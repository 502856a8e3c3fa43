/*
 * Adds to ExpertDetailsViewHolder the views of one past-recommendation row: match, dates, teams,
 * score, play type, result and recommendation. The constructor only passes the adapter up to the
 * base holder.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a past-recommendation row (type 4) of the expert details list.
 */
class ExpertHistoryViewHolder extends ExpertDetailsViewHolder {

    ExpertHistoryViewHolder(ExpertDetailsAdapter adapter) {
        super(adapter);
    }

    TextView matchNo;
    TextView startDateAndTime;
    TextView date;
    TextView hostName;
    TextView rangqiu;
    TextView matchScore;
    TextView customName;
    TextView playType;
    TextView expertMatchResult;
    TextView expretRecommend;
    LinearLayout dateLayout;
    TextView noHistoryLayout;
    ImageView isExpertRight;
}

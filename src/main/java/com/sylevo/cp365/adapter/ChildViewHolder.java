/*
 * Holds the views of one match row so a recycled row can be refilled without finding each view
 * again.
 */
package com.sylevo.cp365.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ChildViewHolder {
    TextView matchDate;
    TextView matchTime;
    TextView hostName;
    TextView guestName;
    TextView oddsLabel;
    TextView odds;
    TextView odds2;
    TextView odds3;
    TextView score;
    ImageView resultIcon;
}

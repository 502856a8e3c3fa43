/*
 * Caches the views of a NewPlanAdapter row so that a recycled row, found through its tag, is
 * rebound without another lookup.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.TextView;

class NewPlanViewHolder {
    TextView awayNameText;
    TextView dateText;
    TextView detailButton;
    TextView gameNameText;
    TextView homeNameText;
    TextView refundText;
    TextView timeText;
    final NewPlanAdapter adapter;
    TextView titleText;

    NewPlanViewHolder(NewPlanAdapter newPlanAdapter) {
        adapter = newPlanAdapter;
    }
}

/*
 * Keeps the four text views of one plan row so that PlanListAdapter.getView can reuse a recycled
 * row from its tag without looking the views up again.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.TextView;

class PlanItemViewHolder {
    TextView nameView;

    TextView timeView;

    TextView detailView;

    TextView refundView;

    final PlanListAdapter adapter;

    PlanItemViewHolder(PlanListAdapter pla) {
        adapter = pla;
    }
}

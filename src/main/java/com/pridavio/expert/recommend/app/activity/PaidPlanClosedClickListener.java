/*
 * Click handler for a closed paid plan's detail button; onClick is empty, so tapping it has no
 * effect.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class PaidPlanClosedClickListener implements View.OnClickListener {
    final NewPlanAdapter adapter;
    PaidPlanClosedClickListener(NewPlanAdapter newPlanAdapter) {
        adapter = newPlanAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}

/*
 * Click handler for a closed free plan's detail button; onClick is empty, so a tap does nothing.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class FreePlanClosedClickListener implements View.OnClickListener {
    final NewPlanAdapter adapter;
    FreePlanClosedClickListener(NewPlanAdapter newPlanAdapter) {
        adapter = newPlanAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}

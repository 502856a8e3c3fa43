/*
 * Click listener that finishes RollRecommendActivity when the view it is attached to is tapped.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class RollRecommendCloseListener implements View.OnClickListener {
    final RollRecommendActivity owner;

    RollRecommendCloseListener(RollRecommendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}

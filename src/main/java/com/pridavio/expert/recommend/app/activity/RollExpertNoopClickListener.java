/*
 * Click listener that does nothing. It is set on paid tips whose match status is neither 0 nor 1,
 * so the grey button stays inert.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class RollExpertNoopClickListener implements View.OnClickListener {

    final RollExpertAdapter adapter;

    RollExpertNoopClickListener(RollExpertAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}

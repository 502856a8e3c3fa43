/*
 * Click listener with an empty onClick. It is set on free tips whose match status is neither 0 nor
 * 1.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class RollExpertEmptyClickListener implements View.OnClickListener {

    final RollExpertAdapter adapter;

    RollExpertEmptyClickListener(RollExpertAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}

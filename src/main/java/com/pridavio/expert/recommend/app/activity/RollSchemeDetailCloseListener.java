/*
 * Click listener that finishes RollSchemeDetailActivity when the view it is attached to is tapped.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class RollSchemeDetailCloseListener implements View.OnClickListener {
    final RollSchemeDetailActivity owner;

    RollSchemeDetailCloseListener(RollSchemeDetailActivity owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.finish();
    }
}

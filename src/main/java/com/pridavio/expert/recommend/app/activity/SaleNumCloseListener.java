/*
 * Click listener that finishes SaleNumActivity when the view it is attached to is tapped.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class SaleNumCloseListener implements View.OnClickListener {
    final SaleNumActivity owner;

    SaleNumCloseListener(SaleNumActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}

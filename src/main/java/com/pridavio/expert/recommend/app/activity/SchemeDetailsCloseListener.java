/*
 * Click listener that finishes SchemeDetailsActivity when the view it is attached to is tapped.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class SchemeDetailsCloseListener implements View.OnClickListener {
    final SchemeDetailsActivity owner;

    SchemeDetailsCloseListener(SchemeDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}

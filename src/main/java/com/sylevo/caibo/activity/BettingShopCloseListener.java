/*
 * Closes the betting shop search screen by finishing its activity when the bound view is clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BettingShopCloseListener implements View.OnClickListener {

    final SearchBettingShopActivity activity;

    BettingShopCloseListener(SearchBettingShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

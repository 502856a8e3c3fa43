/*
 * Shows the search history list while the bound view has focus and hides it when focus is lost.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BettingShopFocusListener implements View.OnFocusChangeListener {

    final SearchBettingShopActivity activity;

    BettingShopFocusListener(SearchBettingShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean gainOrLose) {
        activity.historyList.setVisibility(gainOrLose ? View.VISIBLE : View.GONE);
    }

}

/*
 * Stores the month string picked in a value picker as owner.selectedMonth. The refresh and scroll
 * listeners send its first two characters as the month.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.view.ValueListener;

class SaleNumMonthListener implements ValueListener {
    final SaleNumActivity owner;

    SaleNumMonthListener(SaleNumActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStringSelected(String value) {
        owner.selectedMonth = value;
    }
}

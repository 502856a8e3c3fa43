/*
 * Stores the year string picked in a value picker as owner.selectedYear. The refresh and scroll
 * listeners send its first four characters as the year.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.view.ValueListener;

class SaleNumYearListener implements ValueListener {
    final SaleNumActivity owner;

    SaleNumYearListener(SaleNumActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStringSelected(String value) {
        owner.selectedYear = value;
    }
}

/*
 * Shows the monthly order count and amount for SaleNumActivity, then chains the detail request for
 * the same year and month at the owner's current page. If the summary request fails, nothing is
 * shown and the detail load does not start.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.SaleNumYearAndMonth;
import com.pridavio.expert.recommend.app.util.DataCallback;

class SaleNumMonthlyCallback implements DataCallback<SaleNumYearAndMonth> {
    final SaleNumActivity owner;
    final String year;
    final String month;

    SaleNumMonthlyCallback(SaleNumActivity owner, String year, String month) {
        this.owner = owner;
        this.year = year;
        this.month = month;
    }

    public void handleMonthSummary(SaleNumYearAndMonth saleNumSt2SaleNumYearAndMonth) {
        owner.salesNumView.setText(saleNumSt2SaleNumYearAndMonth.getResult().getMONTH_ORDER_NUM() + "");
        owner.salesMoneyNumView.setText(String.valueOf(saleNumSt2SaleNumYearAndMonth.getResult().getMOTH_AMOUNT()));
        // The detail load waits for the summary reply, so the two requests run one after the
        // other.
        owner.loadMonthDetail(owner.expertName, year, month, owner.curPage + "", owner.pageSize);
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(SaleNumYearAndMonth o) {
        SaleNumYearAndMonth saleNumSt2SaleNumYearAndMonth = (SaleNumYearAndMonth) o;
        handleMonthSummary(saleNumSt2SaleNumYearAndMonth);
    }
}

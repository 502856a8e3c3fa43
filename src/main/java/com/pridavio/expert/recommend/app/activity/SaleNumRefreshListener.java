/*
 * Pull-to-refresh handler that reloads page 1 of the sales detail for the selected year and month.
 * The substrings take the first four and first two characters, and a shorter string throws
 * StringIndexOutOfBoundsException.
 */
package com.pridavio.expert.recommend.app.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class SaleNumRefreshListener extends PtrDefaultHandler {
    final SaleNumActivity owner;

    SaleNumRefreshListener(SaleNumActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        owner.curPage = 1;
        owner.loadMonthDetail(owner.expertName, owner.selectedYear.substring(0, 4),
                owner.selectedMonth.substring(0, 2), owner.curPage + "", owner.pageSize);
    }
}

/*
 * Applies one page of monthly sales detail to SaleNumActivity. When the requested page is "1" it
 * first clears the old rows, then appends the new ones through addSalesData.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.SalesDetaliBean;
import com.pridavio.expert.recommend.app.util.DataCallback;

class SaleNumDetailCallback implements DataCallback<SalesDetaliBean> {
    final SaleNumActivity owner;
    /**
     * The page number this request was made for, kept as a string.
     */
    final String pageIndex;

    SaleNumDetailCallback(SaleNumActivity owner, String pageIndex) {
        this.owner = owner;
        this.pageIndex = pageIndex;
    }

    public void handleSalesDetail(SalesDetaliBean salesDetaliBean) {
        // owner.pageIndex holds the total page count, which SaleNumScrollListener uses as the
        // upper bound for curPage.
        owner.pageIndex = salesDetaliBean.getResult().getPageInfo().getTotalPage();
        owner.refreshLayout.refreshComplete();
        if ("1".equals(pageIndex)) {
            owner.salesData.clear();
            owner.groupedSalesData.clear();
        }
        owner.addSalesData(salesDetaliBean.getResult().getData());
    }

    @Override
    public void onFailed() {
        owner.refreshLayout.refreshComplete();
        // A failed page gives its number back, so the next scroll to the end requests the same
        // page again.
        if (owner.curPage > 1) {
            owner.curPage--;
        }
    }

    @Override
    public void onSuccess(SalesDetaliBean o) {
        SalesDetaliBean salesDetaliBean = (SalesDetaliBean) o;
        handleSalesDetail(salesDetaliBean);
    }
}

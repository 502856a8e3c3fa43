/*
 * Receives the rolling plan detail for RollSchemeDetailActivity, closes the wait dialog, and hands
 * the result to bindDetail.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.RollSchemeDetailBean;
import com.pridavio.expert.recommend.app.util.DataCallback;

class RollSchemeDetailCallback implements DataCallback<RollSchemeDetailBean> {
    final RollSchemeDetailActivity owner;

    RollSchemeDetailCallback(RollSchemeDetailActivity owner) {
        this.owner = owner;
    }

    public void handleSchemeDetail(RollSchemeDetailBean rollSchemeDetailObserver) {
        // A successful load clears autoRefresh. onFailed only closes the dialog and leaves
        // autoRefresh as it was.
        owner.autoRefresh = false;
        owner.closeLogoWaitDialog();
        owner.bindDetail(rollSchemeDetailObserver.getResult());
    }

    @Override
    public void onFailed() {
        owner.closeLogoWaitDialog();
    }

    @Override
    public void onSuccess(RollSchemeDetailBean o) {
        RollSchemeDetailBean rollSchemeDetailObserver = (RollSchemeDetailBean) o;
        handleSchemeDetail(rollSchemeDetailObserver);
    }
}

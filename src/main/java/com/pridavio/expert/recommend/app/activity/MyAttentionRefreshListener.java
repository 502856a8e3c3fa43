/*
 * Restarts the followed-experts list from page 1 on pull-to-refresh.
 */
package com.pridavio.expert.recommend.app.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class MyAttentionRefreshListener extends PtrDefaultHandler {
    final MyAttentionActivity activity;

    MyAttentionRefreshListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The footer is removed and currentPage reset before loading, so MyAttentionDataCallback
        // clears the list when page 1 arrives.
        activity.removeFooter(activity.listView, activity.footerView);
        activity.currentPage = 1;
        activity.loadAttentionList(String.valueOf(activity.currentPage), activity.pageSize);
    }
}

/*
 * Pull-to-refresh handler for the expert list. On a pull it removes the load-more footer, resets
 * to page 1 and reloads, so the reply replaces the rows.
 */
package com.pridavio.expert.recommend.app.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class RollExpertRefreshHandler extends PtrDefaultHandler {
    final RollExpertActivity activity;

    RollExpertRefreshHandler(RollExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.removeFooter(activity.listView, activity.footerView);
        activity.curPage = 1;
        activity.loadExperts();
    }
}

/*
 * Pull-to-refresh handler that removes the load-more footer, resets RollRecommendActivity to page
 * 1 and reloads, so the data callback replaces the whole list.
 */
package com.pridavio.expert.recommend.app.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class RollRecommendRefreshHandler extends PtrDefaultHandler {
    final RollRecommendActivity owner;

    RollRecommendRefreshHandler(RollRecommendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        owner.removeFooter(owner.listView, owner.footerView);
        owner.curPage = 1;
        owner.loadMatches();
    }
}

/*
 * Drives pull-to-refresh on CompetitionSchemeActivity. A pull may start only while autoRefresh is
 * true, which the scroll listener sets when the list shows its first item. Each refresh removes
 * the footer and reloads page 1 with a null page info, so the callback replaces the list rather
 * than appending.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class CompetitionSchemeRefreshHandler extends PtrDefaultHandler {

    final CompetitionSchemeActivity activity;

    CompetitionSchemeRefreshHandler(CompetitionSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return activity.autoRefresh && super.checkCanDoRefresh(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        //如果存在，先移除
        activity.removeFooter(activity.listView, activity.footerAdapter);

        activity.currentPage = 1;//重新刷新，从第一页开始
        activity.loadSchemeList(null);
    }
}

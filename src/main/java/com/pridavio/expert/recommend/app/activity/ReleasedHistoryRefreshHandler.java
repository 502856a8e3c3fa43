/*
 * Pull-to-refresh for the history list: drops the footer from hisListView, sets hisPage back to 1
 * and requests page 1 with the shared experts name, history search type, figure code and page
 * size.
 */
package com.pridavio.expert.recommend.app.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ReleasedHistoryRefreshHandler extends PtrDefaultHandler{

    final AlreadyReleasedFigrue figrue;

    ReleasedHistoryRefreshHandler(AlreadyReleasedFigrue figrue){
        this.figrue = figrue;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        figrue.removeFooter(figrue.hisListView, figrue.footAdapter);
        figrue.hisPage = 1;
        figrue.requestHisList(figrue.expertsName, figrue.hisSearchType, figrue.getFigureCode(), figrue.hisPage+"", figrue.pageSize);
    }


}

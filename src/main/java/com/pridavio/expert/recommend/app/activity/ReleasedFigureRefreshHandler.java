/*
 * On pull-to-refresh of the new list, removes the load-more footer, resets newPage to 1 and
 * requests that first page with the same experts name, search type, figure code and page size the
 * scroll listener uses.
 */
package com.pridavio.expert.recommend.app.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ReleasedFigureRefreshHandler extends PtrDefaultHandler{

    final AlreadyReleasedFigrue figrue;

    ReleasedFigureRefreshHandler(AlreadyReleasedFigrue figrue){
        this.figrue = figrue;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        figrue.removeFooter(figrue.newListView, figrue.footAdapter);
        figrue.newPage = 1;
        figrue.requestNewList(figrue.expertsName, figrue.newSearchType, figrue.getFigureCode(), figrue.newPage+"", figrue.pageSize);
    }
}

/*
 * Load-more for the history list of AlreadyReleasedFigrue: onScroll sets isLoadingHis when the
 * list has items and its end is within one row of view, and an idle scroll with that flag set
 * advances hisPage and fetches that page.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.AbsListView;

class ReleasedHistoryScrollListener implements AbsListView.OnScrollListener{

    final AlreadyReleasedFigrue figrue;

    ReleasedHistoryScrollListener(AlreadyReleasedFigrue figrue){
        this.figrue = figrue;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //是否已滚动到列表底部
        figrue.isLoadingHis = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount -1);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if(scrollState == this.SCROLL_STATE_IDLE && figrue.isLoadingHis){

            figrue.hisPage ++;
            // The page bound is resultCount; for example with resultCount 3, reaching hisPage 4
            // removes the footer instead of sending a request.
            if(figrue.hisPage <= figrue.resultCount){
                figrue.setFootVisible(figrue.hisListView, figrue.footAdapter, true);
                figrue.requestHisList(figrue.expertsName, figrue.hisSearchType, figrue.getFigureCode(), figrue.hisPage+"", figrue.pageSize);
            }else{
                figrue.removeFooter(figrue.hisListView, figrue.footAdapter);
            }
        }
    }
}

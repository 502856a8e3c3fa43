/*
 * Load-more for the new list of AlreadyReleasedFigrue: onScroll sets isLoadingNew when the list
 * has items and its last or second-to-last row is visible, and when scrolling goes idle with that
 * flag set the next page is requested.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.AbsListView;

class ReleasedFigureScrollListener implements AbsListView.OnScrollListener{

    final AlreadyReleasedFigrue figrue;

    ReleasedFigureScrollListener(AlreadyReleasedFigrue figrue){
        this.figrue = figrue;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //是否已滚动到列表底部
        figrue.isLoadingNew = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount -1);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if(scrollState == this.SCROLL_STATE_IDLE && figrue.isLoadingNew){
            figrue.newPage ++;
            // pageIndex is the bound here; once newPage passes it the footer is removed and
            // nothing is requested, and newPage keeps its increased value.
            if(figrue.newPage <= figrue.pageIndex){
                figrue.setFootVisible(figrue.newListView, figrue.footAdapter, true);
                figrue.requestNewList(figrue.expertsName, figrue.newSearchType, figrue.getFigureCode(), figrue.newPage+"", figrue.pageSize);
            }else{
                figrue.removeFooter(figrue.newListView, figrue.footAdapter);
            }
        }
    }
}

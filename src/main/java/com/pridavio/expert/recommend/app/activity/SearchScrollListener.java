/*
 * Drives load-more for the result list of SearchActivity. onScroll sets isScroll when the list has
 * items and its last or second-to-last row is in view; once scrolling stops there, the page
 * counter of the first active mode is advanced and, if still within that mode's stored total, the
 * footer is shown and the page loaded.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener{

    final SearchActivity activity;


    SearchScrollListener(SearchActivity act){
        activity = act;
    }


    /**
     * Example: 30 items, first visible 22 and 7 visible gives 29 >= 29, so isScroll is true.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //是否已滚动到列表底部
        activity.isScroll = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount-1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == SCROLL_STATE_IDLE && activity.isScroll){
            if(activity.isSchemeMode()){//显示方案
                activity.schemePage++;

                if(activity.schemePage <= activity.specialistTotalPage){
                    activity.setFootVisible(activity.resultListView, activity.loadingFooter, true);
                    activity.loadSchemes();
                }else{
                    activity.removeFooter(activity.resultListView, activity.loadingFooter);
                    // Past the last page the footer goes and schemePage is stepped back, so the
                    // counter stays on the last page however often the end is reached.
                    activity.schemePage--;
                }
            }else if(activity.isSpecialistMode()){//显示专家
                activity.specialistPage++;

                // specialistPage is checked against schemeTotalPage, the field
                // SearchSpecialistCallback fills with the specialist page total.
                if(activity.specialistPage <= activity.schemeTotalPage){
                    activity.setFootVisible(activity.resultListView, activity.loadingFooter, true);
                    activity.loadSpecialists();
                }else{
                    activity.removeFooter(activity.resultListView, activity.loadingFooter);
                    activity.specialistPage--;
                }
            }else if(activity.getImageX()){//推荐方案
                activity.recommendPage++;
                if(activity.recommendPage <= activity.recommendTotalPage){
                    activity.setFootVisible(activity.resultListView, activity.loadingFooter, true);
                    activity.loadRecommendSchemes();
                }else{
                    activity.removeFooter(activity.resultListView, activity.loadingFooter);
                }
            }
        }
    }
}

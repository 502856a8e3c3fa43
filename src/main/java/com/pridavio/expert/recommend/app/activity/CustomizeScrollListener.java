/*
 * Implements load-more for SpecialistCustomizeActivity: onScroll records in isFirstLoad whether
 * the list is near its end, and when scrolling stops there the page counter of the checked tab is
 * advanced and the next page requested if it is within the total stored by the result callbacks.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.widget.AbsListView;

class CustomizeScrollListener implements AbsListView.OnScrollListener{

    final SpecialistCustomizeActivity activity;

    CustomizeScrollListener(SpecialistCustomizeActivity act){
        activity = act;
    }

    /**
     * Near the end means the last or second-to-last item is visible: with 20 items, first visible
     * 12 and 7 visible gives 19 >= 19, true; an empty list never counts.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //是否已滚动到列表底部
        activity.isFirstLoad = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount -1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == this.SCROLL_STATE_IDLE && activity.isFirstLoad){
            if(activity.bettingRadioButton.isChecked()){//显示专家
                activity.bettingPage++;
                if(activity.bettingPage <= activity.totalBettingPages){
                    activity.footerLayout.setVisibility(View.VISIBLE);
                    activity.loadBettingList();
                }else{//footer消失
                    activity.footerLayout.setVisibility(View.GONE);
                }
            }else{//达人footer来了
                activity.numbersPage++;
                if(activity.numbersPage <= activity.totalNumbersPages){
                    activity.footerLayout.setVisibility(View.VISIBLE);
                    activity.loadNumbersList();
                }else{//footer消失
                    activity.footerLayout.setVisibility(View.GONE);
                }
            }
        }

    }
}

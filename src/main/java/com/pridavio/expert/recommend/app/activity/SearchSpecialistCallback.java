/*
 * Handles the specialist search response for SearchActivity. When no specialists come back the
 * list is emptied, the result area hidden and a recommended scheme search started; otherwise the
 * tabs and results are shown, specialist mode is set with the right tab highlighted, and rows
 * replace (page 1) or extend the list. Failure only ends the refresh.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.SearchSpecialistOut;
import com.pridavio.expert.recommend.app.util.DataCallback;

class SearchSpecialistCallback implements DataCallback<SearchSpecialistOut>{

    final SearchActivity activity;

    SearchSpecialistCallback(SearchActivity act){
        activity = act;
    }

    public void handleSpecialistResult(SearchSpecialistOut out){
        activity.ptrFrame.refreshComplete();
        if(out.getResult().getData().size() == 0){
            //没有数据，清空专家,调用推荐方案
            activity.specialistList.clear();
            activity.specialistAdapter.notifyDataSetChanged();
            // ptrFrame stays hidden from here unless the recommendation callback receives rows and
            // shows it again.
            activity.ptrFrame.setVisibility(View.GONE);
            activity.loadRecommendSchemes();
        }else{//取出专家数据
            activity.radioGroupLayout.setVisibility(View.VISIBLE);
            activity.noResultLayout.setVisibility(View.GONE);
            activity.ptrFrame.setVisibility(View.VISIBLE);
            if(activity.specialistPage == 1 && !activity.specialistList.isEmpty())
                activity.specialistList.clear();
            activity.setSpecialistMode(true);
            activity.setSchemeMode(false);
            activity.highlightRightTab(activity.schemeTab, activity.specialistTab);
            activity.setImageX(false);
            activity.specialistList.addAll(out.getResult().getData());
            activity.specialistAdapter.notifyDataSetChanged();
            // The specialist page total is stored in schemeTotalPage, the bound the scroll
            // listener uses for specialistPage.
            activity.schemeTotalPage = out.getResult().getPageInfo().getTotalPage();
        }
    }

    @Override
    public void onFailed() {
        activity.ptrFrame.refreshComplete();
    }

    @Override
    public void onSuccess(SearchSpecialistOut data) {
        handleSpecialistResult((SearchSpecialistOut)data);
    }
}

/*
 * Handles the scheme search response for SearchActivity. An empty result clears the scheme list
 * and falls through to a specialist search; a non-empty one shows the tabs and results, enters
 * scheme mode, highlights the left tab and replaces (page 1) or appends rows. Failure closes the
 * wait dialog and ends the refresh.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.SearchSpecialistSchemeOut;
import com.pridavio.expert.recommend.app.util.DataCallback;

class SearchSchemeCallback implements DataCallback<SearchSpecialistSchemeOut>{

    final SearchActivity activity;

    SearchSchemeCallback(SearchActivity act){
        activity = act;
    }

    public void handleSchemeResult(SearchSpecialistSchemeOut out){
        activity.closeLogoWaitDialog();

        activity.showLoading = false;
        activity.ptrFrame.refreshComplete();//刷新判断
        // This starts the fallback chain: no schemes triggers loadSpecialists, whose callback in
        // turn loads recommendations when it too finds nothing.
        if(out.getResult().getData().size() == 0){
            //没有数据，清空方案列表，显示专家
            activity.schemeList.clear();
            activity.schemeAdapter.notifyDataSetChanged();
            activity.loadSpecialists();//改为取数
        }else{//显示方案
            activity.radioGroupLayout.setVisibility(View.VISIBLE);
            activity.noResultLayout.setVisibility(View.GONE);
            activity.ptrFrame.setVisibility(View.VISIBLE);
            if(activity.schemePage == 1 && !activity.schemeList.isEmpty())
                activity.schemeList.clear();
            activity.setSchemeMode(true);
            activity.setSpecialistMode(false);
            activity.highlightLeftTab(activity.schemeTab, activity.specialistTab);
            activity.setImageX(false);
            activity.schemeList.addAll(out.getResult().getData());
            activity.schemeAdapter.notifyDataSetChanged();
            // The scheme page total is kept in specialistTotalPage, which SearchScrollListener
            // compares against schemePage.
            activity.specialistTotalPage = out.getResult().getPageInfo().getTotalPage();

        }
    }

    @Override
    public void onFailed() {
        activity.closeLogoWaitDialog();
        activity.ptrFrame.refreshComplete();
    }

    @Override
    public void onSuccess(SearchSpecialistSchemeOut data) {
        handleSchemeResult((SearchSpecialistSchemeOut)data);
    }
}

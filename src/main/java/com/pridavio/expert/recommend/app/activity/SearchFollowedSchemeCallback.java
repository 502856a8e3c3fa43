/*
 * Fills the recommended scheme list of SearchActivity from a search response and puts the screen
 * into recommend mode, where the image flag is set and the scheme and specialist modes are
 * cleared. On failure only the refresh indicator is ended.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.SearchSpecialistSchemeOut;
import com.pridavio.expert.recommend.app.util.DataCallback;

class SearchFollowedSchemeCallback implements DataCallback<SearchSpecialistSchemeOut>{

    final SearchActivity activity;
    SearchFollowedSchemeCallback(SearchActivity act){
        activity = act;
    }

    public void handleFollowedSchemeResult(SearchSpecialistSchemeOut out){
        activity.ptrFrame.refreshComplete();
        activity.radioGroupLayout.setVisibility(View.GONE);
        // The tab group is hidden and the no-result layout shown before the size check, so they
        // stay that way even when rows arrive below.
        activity.noResultLayout.setVisibility(View.VISIBLE);
        // An empty response leaves the recommend list, its page total and the mode flags
        // untouched.
        if(out.getResult().getData().size() != 0){//显示推荐方案
            activity.ptrFrame.setVisibility(View.VISIBLE);
            if(activity.recommendPage == 1 && !activity.recommendSchemes.isEmpty())
                activity.recommendSchemes.clear();
            activity.setImageX(true);
            activity.setSchemeMode(false);
            activity.setSpecialistMode(false);
            activity.recommendSchemes.addAll(out.getResult().getData());
            activity.recommendSchemeAdapter.notifyDataSetChanged();
            activity.recommendTotalPage = out.getResult().getPageInfo().getTotalPage();
        }
    }

    @Override
    public void onFailed() {
        activity.ptrFrame.refreshComplete();

    }

    @Override
    public void onSuccess(SearchSpecialistSchemeOut data) {
        handleFollowedSchemeResult((SearchSpecialistSchemeOut)data);
    }
}

/*
 * On pull-to-refresh of SearchActivity, removes the loading footer, then resets to page 1 and
 * reloads only the list of the first active mode, checked in the order scheme, specialist, then
 * the image flag for recommendations; with none set nothing is reloaded.
 */
package com.pridavio.expert.recommend.app.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class SearchRefreshHandler extends PtrDefaultHandler{

    final SearchActivity activity;

    SearchRefreshHandler(SearchActivity act){
        activity = act;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.removeFooter(activity.resultListView, activity.loadingFooter);
        if(activity.isSchemeMode()){
            activity.schemePage = 1;
            activity.loadSchemes();
        }else if(activity.isSpecialistMode()){
            activity.specialistPage = 1;
            activity.loadSpecialists();
        }else if(activity.getImageX()){//推荐方案
            activity.recommendPage = 1;
            activity.loadRecommendSchemes();
        }
    }
}

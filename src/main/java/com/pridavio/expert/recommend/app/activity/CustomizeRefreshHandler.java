/*
 * On pull-to-refresh, sets the page counter of whichever list the checked radio button shows back
 * to 1 and reloads it, so the result callback replaces the rows instead of appending them, then
 * hides the load-more footer.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class CustomizeRefreshHandler extends PtrDefaultHandler{

    final SpecialistCustomizeActivity activity;

    CustomizeRefreshHandler(SpecialistCustomizeActivity act){
        activity = act;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if(activity.bettingRadioButton.isChecked()){//下拉刷新专家
            activity.bettingPage = 1;
            activity.loadBettingList();
        }else{
            activity.numbersPage = 1;
            activity.loadNumbersList();
        }
        activity.footerLayout.setVisibility(View.GONE);
    }
}

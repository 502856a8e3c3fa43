/*
 * Handles the betting list result for SpecialistCustomizeActivity and also closes the wait dialog
 * and clears showLoading. On success page 1 replaces the rows and later pages append, and the
 * stored total page count bounds further scroll loads. On failure the spinner, refresh and footer
 * are dismissed.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.SpecialistCustomizeOut;
import com.pridavio.expert.recommend.app.util.DataCallback;

class CustomizeProfessorCallback implements DataCallback<SpecialistCustomizeOut>{

    final SpecialistCustomizeActivity activity;


    CustomizeProfessorCallback(SpecialistCustomizeActivity act){
        activity = act;
    }


    public void handleProfessorResult(SpecialistCustomizeOut out){
        activity.closeLogoWaitDialog();
        activity.footerLayout.setVisibility(View.GONE);
        activity.showLoading = false;
        activity.ptrFrame.refreshComplete();//刷新判断
        if(activity.bettingPage == 1 && !activity.bettingList.isEmpty())
            activity.bettingList.clear();
        activity.bettingList.addAll(out.getResult().getData());
        activity.bettingAdapter.notifyDataSetChanged();
        if(activity.bettingList.size() <= 0){
            activity.noAttentionImage.setVisibility(View.VISIBLE);
        }else{
            activity.noAttentionImage.setVisibility(View.GONE);
        }
        activity.totalBettingPages = out.getResult().getPageInfo().getTotalPage();
    }

    @Override
    public void onFailed() {
        activity.ptrFrame.refreshComplete();
        activity.closeLogoWaitDialog();
        activity.footerLayout.setVisibility(View.GONE);
        activity.showLoading = false;
        // Example: a scroll moved bettingPage from 2 to 3 and the load failed, so it returns to 2
        // and the next idle scroll at the bottom asks for page 3 again; page 1 is never lowered.
        if(activity.bettingPage > 1)
            activity.bettingPage--;

    }

    @Override
    public void onSuccess(SpecialistCustomizeOut data) {
        handleProfessorResult((SpecialistCustomizeOut)data);
    }
}

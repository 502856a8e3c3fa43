/*
 * Takes the paged result for the numbers list of SpecialistCustomizeActivity and writes it
 * straight into that activity's fields. A success refreshes the adapter, toggles the empty image
 * and stores the total page count that the scroll listener checks before asking for another page.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.SpecialistCustomizeOut;
import com.pridavio.expert.recommend.app.util.DataCallback;

class CustomizeFigureCallback implements DataCallback<SpecialistCustomizeOut>{

    final SpecialistCustomizeActivity activity;

    CustomizeFigureCallback(SpecialistCustomizeActivity act){
        activity = act;
    }

    public void handleFigureResult(SpecialistCustomizeOut out){
        activity.ptrFrame.refreshComplete();//刷新判断
        activity.footerLayout.setVisibility(View.GONE);
        // Page 1 comes from a pull-to-refresh or first load, so old rows are cleared before
        // adding; on later pages the new rows are appended after the existing ones.
        if(activity.numbersPage == 1 && !activity.numbersList.isEmpty())
            activity.numbersList.clear();
        activity.numbersList.addAll(out.getResult().getData());
        activity.numbersAdapter.notifyDataSetChanged();
        if(activity.numbersList.size() <= 0){
            activity.noAttentionImage.setVisibility(View.VISIBLE);
        }else{
            activity.noAttentionImage.setVisibility(View.GONE);
        }
        activity.totalNumbersPages = out.getResult().getPageInfo().getTotalPage();
    }

    @Override
    public void onFailed() {
        // Failure ends the refresh, hides the footer and gives a failed next page back; the rows
        // stay unchanged.
        activity.ptrFrame.refreshComplete();
        activity.footerLayout.setVisibility(View.GONE);
        if(activity.numbersPage > 1)
            activity.numbersPage--;

    }

    @Override
    public void onSuccess(SpecialistCustomizeOut data) {
        handleFigureResult((SpecialistCustomizeOut)data);
    }
}

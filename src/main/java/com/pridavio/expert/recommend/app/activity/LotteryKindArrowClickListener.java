/*
 * Opens the lottery-kind popup below popLineView and turns the title arrow upward. The popup is
 * built through initPopupWindow on the first click and reused after that.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.R;

class LotteryKindArrowClickListener implements View.OnClickListener {
    final ReleaseNumberFirActivity activity;

    LotteryKindArrowClickListener(ReleaseNumberFirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.releaseNumTitleIv.setImageResource(R.drawable.icon_ranking_arrow_top);
        if(activity.popupWindowLotteryKind != null) {
            activity.popupWindowLotteryKind.showAsDropDown(activity.popLineView);
        } else {
            // initPopupWindow has to assign popupWindowLotteryKind, or the following call fails.
            activity.initPopupWindow();
            activity.popupWindowLotteryKind.showAsDropDown(activity.popLineView);
        }
    }
}

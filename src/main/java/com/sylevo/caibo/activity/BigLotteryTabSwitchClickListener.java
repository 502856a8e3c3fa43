/*
 * Switches the pager among the red, blue and data pages: it clears the selected state of every tab
 * button, then selects the button at the clicked view's index and moves the pager to that same
 * index.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

/**
 * 大乐透投注界面tab切换按钮监听器
 */
class BigLotteryTabSwitchClickListener implements View.OnClickListener {

    final GCBigLotteryActivity activity;

    BigLotteryTabSwitchClickListener(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int position = 0, n = activity.tabButtons.length; position < n; position++) {
            activity.tabButtons[position].setSelected(false);
        }
        int currentIndex = 0;
        switch (v.getId()) {
        case R.id.mission_dlt_lin_red:
            currentIndex = 0;
            break;
        case R.id.mission_dlt_lin_blue:
            currentIndex = 1;
            break;
        case R.id.mission_dlt_lin_data:
            currentIndex = 2;
            break;
        // An id not listed leaves index 0, so the red tab and page are chosen.
        default:
            break;
        }
        activity.tabButtons[currentIndex].setSelected(true);
        activity.viewPager.setCurrentItem(currentIndex);
    }
}

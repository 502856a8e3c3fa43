/*
 * Spaces the indicator radio buttons evenly, then sets the view pager's page change listener and,
 * if asked, posts a follow-up runnable to a cursor image. It reads measured widths, so it must run
 * after the indicator group is laid out.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class IndicatorLayoutRunnable implements Runnable {
    IndicatorLayoutRunnable(BaseViewPagerActivity activity, int imageViewId){
        baseActivity = activity;
        this.imageViewId = imageViewId;
    }
    @Override
    public void run() {
        // Each button gets equal left and right margins of (group width / button count - first
        // button width) / 2 in integer math. For example, 720 px, 4 buttons and 100 px give (180 -
        // 100) / 2 = 40. The group needs at least one child.
        int padding = (baseActivity.indicatorGroup.getMeasuredWidth() / baseActivity.indicatorGroup
                .getChildCount() - baseActivity.indicatorGroup.getChildAt(0).getWidth()) / 2;

        for (int index = 0; index < baseActivity.indicatorGroup.getChildCount(); index++) {
            RadioButton button = (RadioButton) baseActivity.indicatorGroup.getChildAt(index);
            RadioGroup.LayoutParams pp = (RadioGroup.LayoutParams) button.getLayoutParams();
            pp.leftMargin = padding;
            pp.rightMargin = padding;
            button.setLayoutParams(pp);
        }

        baseActivity.viewPager.setOnPageChangeListener(new BaseViewPagerActivity.MyOnPageChangeListener(baseActivity)); // 设置页卡切换监听
        
        // An id of -1 skips the cursor. Any other id is looked up, and BaseViewPagerRunnable is
        // posted to that view with this runnable.
        if(this.imageViewId!=-1){
            baseActivity.cursorView = (ImageView) baseActivity.findViewById(this.imageViewId);
            baseActivity.cursorView.post(new BaseViewPagerRunnable(this));
        }
    }
    final BaseViewPagerActivity baseActivity;
    final int imageViewId;
}

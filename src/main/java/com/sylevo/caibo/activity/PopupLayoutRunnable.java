/*
 * Sizes the mission popup to the popup layout's combined left and right widths and its right
 * height. It then anchors the ball data just below footerView, sets offsets, matches
 * contentLayout's height, and posts a ScrollToBottomRunnable. It must run after layout because it
 * reads measured sizes and screen positions.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;

class PopupLayoutRunnable implements Runnable {
    final HappyTenActivity activity;

    PopupLayoutRunnable(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.popupLayout.setViewLayoutParam(this.activity.popupWindow,
                this.activity.popupLayout.getRightAllWidth() + this.activity.popupLayout.getLeftAllWidth(),
                this.activity.popupLayout.getRightAllHeight());
        // Element 1 is taken as y and element 0 as x. Adding the footer height puts the popup's
        // top at the footer's bottom edge. Example: a footer at y 800 with height 120 gives 920.
        int y = MissionSettingBean.getLocationOnScreen(this.activity.footerView)[1];
        int viewHeight = this.activity.footerView.getMeasuredHeight();
        int x = MissionSettingBean.getLocationOnScreen(this.activity.footerView)[0];
        this.activity.popupWindow.setBallData(y + viewHeight, x,
                this.activity.popupLayout.getRightItemWidth(),
                this.activity.popupLayout.getRightItemHeight(),
                this.activity.getMissionBallTypes(),
                1,
                MissionSettingBean.TYPE_HAPPYTEN_BASE);
        this.activity.popupWindow.setOffset((int) this.activity.getDimen(R.dimen.mission_ssq_headheight), this.activity.popupLayout.getLeftAllWidth());
        this.activity.contentLayout.getLayoutParams().height = this.activity.popupLayout.getRightAllHeight();
        // Posting runs the scroll on a later pass of the message queue, after the new content
        // height has been set.
        this.activity.contentLayout.post(new ScrollToBottomRunnable(this));
    }
}

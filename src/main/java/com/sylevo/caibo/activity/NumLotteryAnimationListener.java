/*
 * Animation listener for the number lottery play-type panel. When the panel animation starts, the
 * content view slides up. When it ends, the panel and its enclosing layout are hidden.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class NumLotteryAnimationListener implements Animation.AnimationListener {

    final NumLotteryActivity activity;

    NumLotteryAnimationListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    /**
     * 玩法布局动画结束之后的行为
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding waits for the end so that the panel stays visible while it animates.
        activity.wanfaLayout.setVisibility(View.GONE);
        activity.wanfaWholeLayout.setVisibility(View.GONE);
    }

    /**
     * 空实现
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 玩法布局开始动画的行为
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // 内容布局向上的动画
        Animation slideUpAnimation = AnimationUtils.loadAnimation(activity.appContext, R.anim.shuzicai_shangla);
        activity.baseLayout.contentView.startAnimation(slideUpAnimation);
    }
}

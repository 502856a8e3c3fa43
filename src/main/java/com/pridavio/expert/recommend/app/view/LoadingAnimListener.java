/*
 * Animation listener shared by both loading animations. On API levels above 11 it puts
 * LoadingIndicator's flowerView on a hardware layer while an animation runs and removes the layer
 * when the animation ends.
 */
package com.pridavio.expert.recommend.app.view;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

/**
 * Loading动画监听事件
 */
class LoadingAnimListener implements Animation.AnimationListener {

    final LoadingIndicator indicator;

    LoadingAnimListener(LoadingIndicator l){
        indicator = l;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (Build.VERSION.SDK_INT > 11) {
            indicator.flowerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);// 开启硬件加速
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (Build.VERSION.SDK_INT > 11) {
            indicator.flowerView.setLayerType(View.LAYER_TYPE_NONE, null);// 关闭硬件加速
        }
    }

    /**
     * Repeats need no change, since the layer stays set until the end.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

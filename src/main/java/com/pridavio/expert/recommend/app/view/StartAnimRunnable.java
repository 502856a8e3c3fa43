/*
 * Runnable posted by LoadingHandler that starts LoadingIndicator's two animations together,
 * flowerAnim on circleView and circleAnim on flowerView.
 */
package com.pridavio.expert.recommend.app.view;

/**
 * Loading动画事件内线程事件
 */
class StartAnimRunnable implements Runnable {

    final LoadingHandler handler;

    StartAnimRunnable ( LoadingHandler h){
        handler =h;
    }

    @Override
    public void run() {
        handler.indicator.circleView.startAnimation(handler.indicator.flowerAnim);
        handler.indicator.flowerView.startAnimation(handler.indicator.circleAnim);
    }
}

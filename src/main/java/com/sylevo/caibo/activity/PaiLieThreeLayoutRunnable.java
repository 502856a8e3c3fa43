/*
 * Records the top layout's height and makes the list layout at least as tall as the scroll view.
 * It then sends empty message 2 to uiHandler.
 */
package com.sylevo.caibo.activity;

class PaiLieThreeLayoutRunnable implements Runnable {
    final PaiLieThreeActivity activity;

    PaiLieThreeLayoutRunnable(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.topHeight = this.activity.topLayout.getHeight();
        this.activity.listLayout.setMinimumHeight(this.activity.scrollView.getHeight());
        this.activity.uiHandler.sendEmptyMessage(2);
    }
}

/*
 * Reads laid-out heights, sets the content area's minimum height to the bottom layout's, then
 * sends message 2 to layoutHandler; getHeight returns 0 until layout is done.
 */
package com.sylevo.caibo.activity;

class FuCai3DLayoutRunnable implements Runnable
{
    final FuCai3DActivity activity;
    
    FuCai3DLayoutRunnable(final FuCai3DActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.layoutHeight = this.activity.topLayout.getHeight();
        this.activity.contentLayout.setMinimumHeight(this.activity.bottomLayout.getHeight());
        this.activity.layoutHandler.sendEmptyMessage(2);
    }
}

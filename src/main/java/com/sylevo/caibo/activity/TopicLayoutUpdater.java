/*
 * Runnable that sets the stored LinearLayout parameters on the topic activity's listView when it
 * runs, so the resize can be queued and applied later.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;

class TopicLayoutUpdater implements Runnable
{
    final TimeLineTopicActivity activity;
    final LinearLayout.LayoutParams layoutParams;

    TopicLayoutUpdater(TimeLineTopicActivity activity, LinearLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run()
    {
        activity.listView.setLayoutParams(layoutParams);
    }
}

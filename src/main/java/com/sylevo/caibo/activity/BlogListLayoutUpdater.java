/*
 * Runnable that sets the stored LinearLayout parameters on the blog list activity's listView when
 * it runs, so the resize can be queued and applied later.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;

class BlogListLayoutUpdater implements Runnable
{
    final TimeLineBlogListActivity activity;
    final LinearLayout.LayoutParams layoutParams;

    BlogListLayoutUpdater(TimeLineBlogListActivity activity, LinearLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run()
    {
        activity.listView.setLayoutParams(layoutParams);
    }
}

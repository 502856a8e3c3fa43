/*
 * Opens BlogDetailsActivity on the fixed topic ID "74851118", passing 2 and -1 to newTopicIntent,
 * for any click.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class FuCai3DBlogClickListener implements View.OnClickListener
{
    final FuCai3DActivity activity;
    
    FuCai3DBlogClickListener(final FuCai3DActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.startActivity(BlogDetailsActivity.newTopicIntent(this.activity, "74851118", 2, -1));
    }
}

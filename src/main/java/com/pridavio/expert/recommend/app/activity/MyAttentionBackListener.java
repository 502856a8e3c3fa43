/*
 * Closes the followed-experts screen when its back control is clicked.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class MyAttentionBackListener implements View.OnClickListener {
    final MyAttentionActivity activity;

    MyAttentionBackListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

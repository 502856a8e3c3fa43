/*
 * Click listener that finishes the BaseActivity it was built with, whatever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BaseActivityFinishListener implements View.OnClickListener {
    final BaseActivity baseActivity;

    BaseActivityFinishListener(BaseActivity activity) {
        baseActivity = activity;
    }

    @Override
    public void onClick(View v) {
        baseActivity.finish();
    }
}

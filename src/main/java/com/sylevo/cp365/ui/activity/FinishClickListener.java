/*
 * Click listener that finishes the given BaseActivity on every tap. Unlike the ButterKnife
 * listeners here, it does no debouncing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BaseActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }
}

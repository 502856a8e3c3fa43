/*
 * Back button handler that only finishes the exit screen, without logging the user out.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ExitBackClickListener implements View.OnClickListener {
    final ExitYingCaiActivity activity;

    ExitBackClickListener(ExitYingCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

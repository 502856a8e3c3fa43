/*
 * Rx error action that hides the activity's progress bar and ignores the error.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class HideProgressErrorAction implements rx.functions.Action1 {
    final BlogDetailsActivity activity;

    HideProgressErrorAction(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    public void hideProgress(Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void call(Object object) {
        // The argument is cast to Throwable, so this action must only receive throwables or the
        // cast fails.
        hideProgress((Throwable)object);
    }
}

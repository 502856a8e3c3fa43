/*
 * When the dialog is cancelled, it unsubscribes the activity's current Rx subscription if one
 * exists and is still active, so the pending request's callbacks no longer run.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final BaseActivity activity;

    DialogCancelListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.subscription != null && !activity.subscription.isUnsubscribed()) {
            activity.subscription.unsubscribe();
        }
    }
}

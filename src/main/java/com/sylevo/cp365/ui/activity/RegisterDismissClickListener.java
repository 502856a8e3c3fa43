/*
 * Click handler that makes the activity's other-login layout visible again and then dismisses
 * otherLoginDialog.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class RegisterDismissClickListener implements View.OnClickListener {
    final RegisterAcitivity activity;

    RegisterDismissClickListener(RegisterAcitivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.otherLoginLayout.setVisibility(View.VISIBLE);
        activity.otherLoginDialog.dismiss();
    }
}

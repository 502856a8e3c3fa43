/*
 * Click listener that closes the other-login dialog after making otherLoginLayout visible again,
 * the same steps the back-key listener performs.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class LoginDialogDismissListener implements View.OnClickListener {

    final LoginActivity activity;
    LoginDialogDismissListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.otherLoginLayout.setVisibility(View.VISIBLE);
        activity.otherLoginDialog.dismiss();
    }
}

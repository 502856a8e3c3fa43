/*
 * Click listener that only forwards the click to the login activity's sendWechatAuthRequest.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity activity;
    LoginButtonClickListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendWechatAuthRequest();
    }
}

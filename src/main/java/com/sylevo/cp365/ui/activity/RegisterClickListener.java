/*
 * Click handler that passes every click, whatever the view, to the activity's
 * sendWeixinAuthRequest.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final RegisterAcitivity activity;

    RegisterClickListener(RegisterAcitivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.sendWeixinAuthRequest();

    }
}

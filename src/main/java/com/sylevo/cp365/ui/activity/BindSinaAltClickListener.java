/*
 * Click listener that opens BindSinaActivity with key_loginsource "3", then makes otherLoginLayout
 * visible again and dismisses the other-login dialog. It differs from BindSinaClickListener only
 * in that value.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class BindSinaAltClickListener implements View.OnClickListener {
    final LoginActivity activity;

    BindSinaAltClickListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, BindSinaActivity.class);
        intent.putExtra("key_loginsource", "3");
        // The dialog is dismissed after the launch, leaving otherLoginLayout visible when the user
        // comes back.
        activity.startActivity(intent);
        activity.otherLoginLayout.setVisibility(View.VISIBLE);
        activity.otherLoginDialog.dismiss();
    }

}

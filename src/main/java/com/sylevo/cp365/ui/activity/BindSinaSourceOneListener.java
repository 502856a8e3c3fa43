/*
 * Click handler on the register screen that opens BindSinaActivity with login source "1" as a
 * string extra under key_loginsource. After starting it, the handler shows the other-login layout
 * again and dismisses the other-login dialog, leaving the screen as it was before the dialog
 * opened.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class BindSinaSourceOneListener implements View.OnClickListener {
    final RegisterAcitivity activity;

    BindSinaSourceOneListener(RegisterAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        mIntent.setClass(activity, BindSinaActivity.class);
        mIntent.putExtra("key_loginsource", "1");
        activity.startActivity(mIntent);
        activity.otherLoginLayout.setVisibility(View.VISIBLE);
        activity.otherLoginDialog.dismiss();
    }
}

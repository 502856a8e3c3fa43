/*
 * Click handler on the register screen that opens BindSinaActivity with login source "3" under
 * key_loginsource. It then shows the other-login layout again and dismisses the other-login
 * dialog. It matches the source-one listener in every step except the extra's value.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class BindSinaSourceThreeListener implements View.OnClickListener {
    final RegisterAcitivity activity;

    BindSinaSourceThreeListener(RegisterAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        mIntent.setClass(activity, BindSinaActivity.class);
        mIntent.putExtra("key_loginsource", "3");
        activity.startActivity(mIntent);
        activity.otherLoginLayout.setVisibility(View.VISIBLE);
        activity.otherLoginDialog.dismiss();
    }
}

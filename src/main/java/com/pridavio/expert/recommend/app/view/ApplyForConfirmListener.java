/*
 * Handles the confirm tap of ApplyForDialog: it cancels the dialog, starts
 * RollSchemeDetailActivity for the phone number the dialog stored, then finishes the hosting
 * activity.
 */
package com.pridavio.expert.recommend.app.view;

import android.view.View;

import com.pridavio.expert.recommend.app.activity.RollSchemeDetailActivity;

class ApplyForConfirmListener implements View.OnClickListener {
    final ApplyForDialog dialog;

    ApplyForConfirmListener(ApplyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        dialog.activity.startActivity(RollSchemeDetailActivity.newIntent(dialog.activity, dialog.phoneNumber));
        dialog.activity.finish();
    }
}

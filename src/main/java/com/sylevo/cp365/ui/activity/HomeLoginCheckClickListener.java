package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.control.HongbaoDialog;

/**
 * Logged-out users open the login screen and logged-in users switch to page 51. The dialog is
 * dismissed in both cases.
 */
class HomeLoginCheckClickListener implements View.OnClickListener {

    private final HomeActivity activity;
    private final HongbaoDialog dialog;

    HomeLoginCheckClickListener(HomeActivity activity, HongbaoDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLoggedIn() == false) {
            Intent registerIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(registerIntent);
            dialog.dismiss();
        } else {
            activity.targetPage = 51;
            activity.switchPage(activity.targetPage, false);
            dialog.dismiss();
        }
    }
}

package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.control.HongbaoDialog;

/**
 * Same behaviour as HomeLoginCheckClickListener: login when logged out, page 51 when logged in,
 * and the dialog is always dismissed.
 */
class HomeLoginCheckClickListenerAlt implements View.OnClickListener {
    private final HomeActivity activity;
    private final HongbaoDialog dialog;

    HomeLoginCheckClickListenerAlt(HomeActivity activity, HongbaoDialog dialog) {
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

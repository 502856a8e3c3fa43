package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the registration screen on every click, with no login check.
 */
class HomeRegisterClickListener implements View.OnClickListener {
    private final HomeActivity activity;

    HomeRegisterClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterAcitivity.class);
        activity.startActivity(intent);
    }
}

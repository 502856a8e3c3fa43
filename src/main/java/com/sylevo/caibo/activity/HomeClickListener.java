/*
 * Opens HomeActivity from any BaseActivity when the bound view is clicked, leaving the current
 * activity running.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.HomeActivity;

class HomeClickListener implements View.OnClickListener {
    final BaseActivity activity;

    HomeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }


}

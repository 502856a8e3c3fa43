/*
 * When location is enabled, opens BaiduMapActivity for a result under request code 8888, so the
 * returned result must be matched against 8888. Otherwise it shows the activity's location-failed
 * dialog.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class InsertAddressMapClickListener implements View.OnClickListener {
    final InsertAddressActivity activity;
    InsertAddressMapClickListener(InsertAddressActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (InsertAddressActivity.isLocationEnabled(activity)) {
            Intent intent = new Intent(activity, BaiduMapActivity.class);
            activity.startActivityForResult(intent, 8888);
        }
        else {
            activity.showLocationFailedDialog();
        }
    }
}

/*
 * Click handler that opens HomeActivity with a plain intent; the recharge activity is not
 * finished, so Back returns to it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class RechargeHomeClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeHomeClickListener(RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}

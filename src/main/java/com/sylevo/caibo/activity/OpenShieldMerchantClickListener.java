/*
 * Click listener that starts ShieldMerchantActivity from CommitOrderActivity with an explicit
 * intent and no extras. The commit screen is not finished, so it stays on the back stack.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.ShieldMerchantActivity;

class OpenShieldMerchantClickListener implements View.OnClickListener {

    final CommitOrderActivity activity;

    OpenShieldMerchantClickListener(CommitOrderActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ShieldMerchantActivity.class);
        activity.startActivity(i);
    }
}

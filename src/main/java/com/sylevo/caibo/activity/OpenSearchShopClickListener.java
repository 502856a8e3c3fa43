/*
 * Click listener that starts SearchBettingShopActivity from CommitOrderActivity with an explicit
 * intent carrying no extras.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class OpenSearchShopClickListener implements View.OnClickListener {

    final CommitOrderActivity activity;

    OpenSearchShopClickListener(CommitOrderActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, SearchBettingShopActivity.class);
        activity.startActivity(i);
    }
}

/*
 * Opens MoreAttentionActivity for a result under request code 1, so its return arrives through
 * this activity's onActivityResult.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Intent;
import android.view.View;

class MyAttentionMoreClickListener implements View.OnClickListener {
    final MyAttentionActivity activity;

    MyAttentionMoreClickListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MoreAttentionActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}

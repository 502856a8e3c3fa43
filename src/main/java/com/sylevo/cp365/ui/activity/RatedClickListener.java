package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.AllCommentActivity;

/**
 * The order is already rated: opens the station's comments, where the rating stands.
 */
class RatedClickListener implements View.OnClickListener {
    final SavedBetRecordInfoActivity activity;

    RatedClickListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AllCommentActivity.class);
        intent.putExtra("m_username", activity.userName);
        activity.startActivity(intent);
    }
}

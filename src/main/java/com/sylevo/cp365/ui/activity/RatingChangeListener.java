/*
 * Rating bar listener for the saved bet record screen. It reads the record and order fields from
 * the activity at the moment the rating changes, not when the listener is built.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.widget.RatingBar;

import com.sylevo.caibo.activity.CommentActivity;

/**
 * Opens CommentActivity with the record number, station user name, order number and the chosen rating.
 */
class RatingChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    final SavedBetRecordInfoActivity activity;

    RatingChangeListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float confirmRating, boolean fromUser) {
        // fromUser is false when the rating is set from code, so filling in the bar
        // programmatically does not open the comment screen.
        if (fromUser) {
            Intent intent = CommentActivity.createIntent(activity,
                    activity.longProjectNum, activity.userName, activity.projectNumber, confirmRating);
            activity.startActivity(intent);
        }
    }
}

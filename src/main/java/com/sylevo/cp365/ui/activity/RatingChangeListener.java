package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.widget.RatingBar;

import com.sylevo.caibo.activity.CommentActivity;

/**
 * Opens CommentActivity with the record, station and order ids and the chosen rating.
 */
class RatingChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    final SavedBetRecordInfoActivity activity;

    RatingChangeListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float confirmRating, boolean fromUser) {
        // The fromUser check means a rating set from code never opens the comment screen.
        if (fromUser) {
            Intent intent = CommentActivity.createIntent(activity,
                    activity.recordHelper.recordId, activity.stationId, activity.orderId, confirmRating);
            activity.startActivity(intent);
        }
    }
}

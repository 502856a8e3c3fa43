package com.sylevo.cp365.ui.activity;

import android.widget.RatingBar;

import com.sylevo.caibo.activity.CommentActivity;

/**
 * A rating the user gives on the bottom bar opens the comment screen for this order and station.
 */
class OrderRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final SavedBetRecordInfoActivity activity;

    OrderRatingChangeListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating set from code (setProgress) never opens the comment screen.
        if (fromUser) {
            activity.startActivity(CommentActivity.createIntent(activity, activity.longProjectNum,
                    activity.userName, activity.projectNumber, rating));
        }
    }
}

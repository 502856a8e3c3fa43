/*
 * Shows the CommentActivity.ratingLabels entry that matches the new rating.
 */
package com.sylevo.caibo.activity;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final CommentActivity activity;

    RatingChangeListener(CommentActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings below 1 are raised to 1 so the index is never negative. For example, 0.5 gives
        // index 0 and 3.5 truncates to index 2.
        if (rating<1.0f) rating = 1.0f;
        activity.ratingText.setText(CommentActivity.ratingLabels[(int)rating-1]);
    }
}

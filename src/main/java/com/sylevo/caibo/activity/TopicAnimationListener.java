/*
 * Moves a topic text view to its resting place once its animation ends, by setting its left margin
 * from the row position.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

class TopicAnimationListener implements Animation.AnimationListener {
    TopicAnimationListener(StrategyTopicActivity activity, TextView view, int position,
                           int evenMargin, int oddMargin) {
        topicActivity = activity;
        this.view = view;
        this.position = position;
        this.evenMargin = evenMargin;
        this.oddMargin = oddMargin;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        // Clearing the animation first drops its transformation, so only the new margin decides
        // where the view is drawn.
        view.clearAnimation();

        // Even positions take evenMargin and odd ones take oddMargin; for example, position 4 gets
        // evenMargin and position 3 gets oddMargin.
        if (position % 2 == 0) {            
            layoutParams.leftMargin = evenMargin;
        } else {
            layoutParams.leftMargin = oddMargin;
        }

        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    final StrategyTopicActivity topicActivity;
    final TextView view;
    final int position;
    final int evenMargin;
    final int oddMargin;
}

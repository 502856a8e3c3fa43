/*
 * Toggles the ball whose BetItemTag is on the clicked view, then has HappyTenActivity recount
 * stakes, price and button state and redraw every grid.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.core.model.BetItemTag;

class HappyTenBallToggleClickListener implements View.OnClickListener {
    final HappyTenActivity activity;

    HappyTenBallToggleClickListener(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be a BetItemTag, or this cast throws.
        BetItemTag tag = (BetItemTag) v.getTag();
        // Flips the tag's state. Unlike BallCheckClickListener, no play-type rule is checked
        // before the update.
        if (tag.isSelected()) {
            tag.setSelected(false);
        } else {
            tag.setSelected(true);
        }
        this.activity.updateBalls(this.activity.getSelectedBalls());
        this.activity.updateSubmitState();
    }
}

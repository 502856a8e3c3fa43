/*
 * Ends each ChaseDialog panel slide. At the start it raises the animating flag. At the end it
 * clears the animation and shifts bottomPanel's top margin by the same panelHeight the slide used,
 * down when expanding and up otherwise.
 */
package com.zentarex.widget;

import android.view.animation.Animation;

class PanelAnimationListener implements Animation.AnimationListener {
    final ChaseDialog dialog;
    final boolean expanding;

    PanelAnimationListener(ChaseDialog dialog, boolean expanding) {
        this.dialog = dialog;
        this.expanding = expanding;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing first drops the fillAfter image, so only the margin shift sets the final
        // position and the offset is not applied twice.
        dialog.bottomPanel.clearAnimation();
        dialog.animating = false;
        if (expanding)
            dialog.shiftTopMargin(dialog.bottomPanel, dialog.panelHeight);
        else
            dialog.shiftTopMargin(dialog.bottomPanel, -dialog.panelHeight);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.animating = true;
    }
}

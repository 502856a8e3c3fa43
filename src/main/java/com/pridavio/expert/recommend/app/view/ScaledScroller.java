package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scrolling duration is multiplied by a scale factor.
 */
public class ScaledScroller extends Scroller{
    /**
     * Default 1.0 leaves every requested duration unchanged.
     */
    private double scale = 1.0f;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Sets the factor the scrolling duration is multiplied by.
     * 
     * @param scale The scale to apply to the scroller.
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: scale 2.0 with a 250 ms request scrolls for 500 ms; the product is truncated to
        // an int.
        super.startScroll(startX, startY, dx, dy, (int)(scale * duration));
    }
}

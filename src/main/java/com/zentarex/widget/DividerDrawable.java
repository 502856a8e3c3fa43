/*
 * Draws the two horizontal lines around a WheelView's selected row, reading the wheel's width,
 * border positions and paint on every draw.
 */
package com.zentarex.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {
    final WheelView wheel;

    DividerDrawable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void draw(Canvas canvas) {
        // Each line covers the middle two thirds of the width, from 1/6 to 5/6; a width of 600,
        // for example, gives x from 100 to 500. The y values come from border entries 0 and 1.
        canvas.drawLine(1 * wheel.viewWidth / 6, wheel.getSelectedAreaBorder()[0], 5 * wheel.viewWidth / 6,
                wheel.getSelectedAreaBorder()[0], wheel.paint);
        canvas.drawLine(1 * wheel.viewWidth / 6, wheel.getSelectedAreaBorder()[1], 5 * wheel.viewWidth / 6,
                wheel.getSelectedAreaBorder()[1], wheel.paint);
    }

    /**
     * Alpha and color filter calls are ignored; the lines take their look only from the wheel's
     * paint.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}

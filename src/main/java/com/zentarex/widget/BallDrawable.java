package com.zentarex.widget;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Round ball background: red for ball types 0, 2 and 3, blue for the others (as the ball grids
 * choose their layouts).
 */
public class BallDrawable extends ShapeDrawable {

	public BallDrawable(byte ballType) {
		super(new OvalShape());
		getPaint().setColor(ballType == 0 || ballType == 2 || ballType == 3 ? Color.RED : Color.BLUE);
	}
}

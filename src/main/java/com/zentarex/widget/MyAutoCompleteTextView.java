/*
 * Draws a clear icon at the right edge while there is text, and passes touches to a gesture
 * detector whose listener works with the icon position helpers and hasText. onDraw refreshes the
 * icon size and hasText, so the icon's position and hasText follow the last drawn frame.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;

/**
 * AutoCompleteTextView that draws a clear icon at its right edge while it has text; a touch on
 * the icon clears the text (AutoCompleteClearGestureListener).
 */
public class MyAutoCompleteTextView extends AutoCompleteTextView {

	GestureDetector gestureDetector;
	float imgWidth, imgHeight;
	/**
	 * Gap in pixels between the icon and the right edge.
	 */
	float imgMarginRight = 10;
	/**
	 * Set on every draw, so it stays false until the first draw.
	 */
	boolean hasText = false;

	public MyAutoCompleteTextView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new AutoCompleteClearGestureListener(this));
	}

	public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new AutoCompleteClearGestureListener(this));
	}

	final float getImgPositionX() {
		// A width of 300, an icon 40 wide and a margin of 10 give x = 250.
		return getWidth() - imgWidth - imgMarginRight;
	}

	final float getImgPositionY() {
		// Centres the icon vertically: a height of 60 and an icon 40 high give y = 10.
		return (getHeight() - imgHeight) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		hasText = getText().length() > 0;
		if (hasText) {
			// The bitmap is fetched on every draw that has text, and its size sets imgWidth and
			// imgHeight.
			Bitmap cancel = DateFormatter.loadBitmap(getContext(), R.drawable.xclosesbig);
			imgWidth = cancel.getWidth();
			imgHeight = cancel.getHeight();
			canvas.drawBitmap(cancel, getImgPositionX(), getImgPositionY(), new Paint());
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event, but the normal text handling still decides the return
		// value.
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}

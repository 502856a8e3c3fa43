/*
 * Draws a ring progress gauge. setProgress clamps and stores the value, then invalidates; onDraw
 * derives stroke and radius from the smaller side.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator: a grey ring, a red arc for the progress (0 to 100, clamped) and the
 * percentage in the middle.
 */
public class CircleProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int progress;

	public CircleProgressBar(Context context) {
		this(context, null);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		// Out-of-range input is clamped, so 150 shows 100% and -5 shows 0%.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a twelfth of the smaller side, at least 2 px, and the radius leaves room
		// for it: a 120 px view gives stroke 10 and radius 50.
		float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 12f);
		float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		oval.set(cx - r, cy - r, cx + r, cy + r);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(cx, cy, r, paint);
		paint.setColor(Color.RED);
		// Starts at -90 degrees (the top) and sweeps clockwise; a progress of 25 gives a 90 degree
		// arc.
		canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(r * 0.6f);
		paint.setTextAlign(Paint.Align.CENTER);
		// Offsetting by half of descent plus ascent centres the text vertically on cy.
		canvas.drawText(progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
	}
}

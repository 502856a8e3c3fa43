/*
 * RadioButton that can draw a badge at its top-right corner. setNumber turns a count into badge
 * text and invalidates. Whenever text is set, onDraw draws the new-item bitmap if showImage is on,
 * or else the number bitmap with the text centered. Both bitmaps load in the constructors and can
 * be replaced with setmNewIcon and setmNumIcon, neither of which redraws.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;

public class WithNewIconRadioButton extends RadioButton {
	public WithNewIconRadioButton(Context context) {
		super(context);
		this.context = context;
		newIcon = DateFormatter.decodeBitmap(this.context, R.drawable.new_icon);
		numIcon = DateFormatter.decodeBitmap(this.context, R.drawable.number_icon);
	}

	/**
	 * Stores the context and loads the default badge bitmaps.
	 */
	public WithNewIconRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		newIcon = DateFormatter.decodeBitmap(this.context, R.drawable.new_icon);
		numIcon = DateFormatter.decodeBitmap(this.context, R.drawable.number_icon);

	}

	public boolean isShowImage() {
		return showImage;
	}

	/**
	 * Does not invalidate. The change shows on the next draw, and only while a number is set,
	 * because onDraw returns early when numberText is null.
	 */
	public void setShowImage(boolean showImage) {
		this.showImage = showImage;
	}

	public Paint getBadgePaint() {
		if (paint == null) {
			paint = new Paint();
			paint.setColor(Color.WHITE);
			// 15 density-independent pixels: on a density 2.0 screen the text is 30 px tall.
			paint.setTextSize(15.0f * this.getResources().getDisplayMetrics().density);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
		}
		return paint;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (numberText == null) {
			return;
		}

		int sx = this.getScrollX();
		int sy = this.getScrollY();

		canvas.save();
		canvas.translate(sx, sy);

		if (isShowImage()) {
			canvas.drawBitmap(newIcon, getWidth() - newIcon.getWidth(), 0, null);
		} else {
			int iconX = getWidth() - numIcon.getWidth();
			canvas.drawBitmap(numIcon, iconX, 0, null);

			Paint.FontMetrics fm = getBadgePaint().getFontMetrics();

			float[] tw = new float[numberText.length()];
			getBadgePaint().getTextWidths(numberText, tw);

			// Rebuilt on every draw by summing per-character widths truncated to int, so it can
			// fall a few pixels short of the real width.
			textWidth = 0;
			for (int i = 0; i < tw.length; i++) {
				textWidth += (int) tw[i];
			}

			// Example: top -12 and leading 0 give 12; on a 30 px badge the baseline lands at 12 +
			// 9 = 21, centering the text vertically.
			int textHeight = (int) (fm.leading - fm.top);

			canvas.drawText(numberText, iconX + ((numIcon.getWidth() - textWidth) >> 1), textHeight
					+ ((numIcon.getHeight() - textHeight) >> 1), getBadgePaint());
		}

		canvas.restore();
	}

	public void setNumber(int number) {

		// Example: 0 or less hides the badge, 100 and above shows N, and 7 shows 7.
		if (number <= 0) {
			numberText = null;
		} else if (number > 99) {
			numberText = "N";
		} else {
			numberText = "" + number;
		}

		invalidate();
	}

	public void setmNewIcon(int resid) {
		newIcon = DateFormatter.decodeBitmap(context, resid);
	}

	public void setmNumIcon(int resid) {
		numIcon = DateFormatter.decodeBitmap(context, resid);
	}

	String numberText;
	Paint paint;
	Bitmap newIcon;
	Bitmap numIcon;
	boolean showImage;
	Context context;
	int textWidth = 0;
}

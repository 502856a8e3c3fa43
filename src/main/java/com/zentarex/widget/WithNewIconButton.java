/*
 * ImageView that draws a number badge at its top-right corner. setPushNumber stores the text, or
 * clears it for 0 and below, then invalidates. onDraw draws the badge bitmap and centers the
 * number on it with a lazily built white bold paint. setmNumIcon swaps the bitmap without
 * redrawing.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;

public class WithNewIconButton extends ImageView {
	public WithNewIconButton(Context context) {
		super(context);
		this.context = context;
		numIcon = DateFormatter.decodeBitmap(this.context, R.drawable.number_icon);
	}

	public WithNewIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		numIcon = DateFormatter.decodeBitmap(this.context, R.drawable.number_icon);

	}

	public Paint getPaint() {
		if (paint == null) {
			paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
		}
		return paint;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (pushNumberText == null) {
			return;
		}

		int sx = this.getScrollX();
		int sy = this.getScrollY();

		canvas.save();
		// Translating by the scroll offset pins the badge to the visible corner when content is
		// scrolled; save and restore undo it for later drawing.
		canvas.translate(sx, sy);

		int iconX = getWidth() - numIcon.getWidth();
		canvas.drawBitmap(numIcon, iconX, 0, null);

		Paint.FontMetrics fm = getPaint().getFontMetrics();

		float[] tw = new float[pushNumberText.length()];
		getPaint().getTextWidths(pushNumberText, tw);

		int textWidth = 0;
		for (int i = 0; i < tw.length; i++) {
			textWidth += (int) tw[i];
		}

		// Example: top -12 and leading 0 give 12, so on a 30 px badge the baseline sits at 12 +
		// (30-12)/2 = 21.
		int textHeight = (int) (fm.leading - fm.top);

		canvas.drawText(pushNumberText, iconX + ((numIcon.getWidth() - textWidth) >> 1), textHeight
				+ ((numIcon.getHeight() - textHeight) >> 1), getPaint());
		canvas.restore();
	}

	public void setPushNumber(int number) {
		if (number > 0) {
			pushNumberText = "" + number;
		} else {
			pushNumberText = null;
		}

		invalidate();
	}

	public void setmNumIcon(int resid) {
		numIcon = DateFormatter.decodeBitmap(context, resid);
	}

	String pushNumberText;
	Paint paint;
	Bitmap numIcon;
	Context context;
}

/*
 * Draws an optional icon on top of the button's normal drawing, so it covers background and text.
 * setIcon stores the icon and asks for a redraw, and onDraw sizes and centres it again on every
 * draw.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that can show an icon centred over its background instead of (or beside) its text.
 */
public class WithIconButton extends Button {

	private Drawable icon;

	public WithIconButton(Context context) {
		super(context);
	}

	public WithIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** A null icon removes it. */
	public void setIcon(Drawable icon) {
		this.icon = icon;
		invalidate();
	}

	public void setIconDrawable(int resId) {
		setIcon(getResources().getDrawable(resId));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (icon != null) {
			// The icon's own size is used, or the button's size when it reports none, and it never
			// exceeds the button. For example, a 200-wide icon on a 120-wide button is drawn 120
			// wide.
			int w = Math.min(icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : getWidth(), getWidth());
			int h = Math.min(icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : getHeight(), getHeight());
			// The scroll offset is added because the canvas in onDraw follows the view's scroll.
			int left = getScrollX() + (getWidth() - w) / 2;
			int top = getScrollY() + (getHeight() - h) / 2;
			icon.setBounds(left, top, left + w, top + h);
			icon.draw(canvas);
		}
	}
}

/*
 * Clickable span for one piece of rich text: a click passes its text and kind to the owning view's
 * clickListener, and drawing gives some kinds a special color.
 */
package com.zentarex.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylevo.caibowin.R;

class RichTextSpan extends ClickableSpan {
	String text; // 触发事件文本；
	byte kind; // 点击后的事件类型；
	
	final RichTextView richText;

	public RichTextSpan(RichTextView r, String text, byte kind) {
		super();
		richText = r;
		this.text = text;
		// The kind is stored as a byte and widened to the listener's int click type on each click.
		this.kind = kind;
	}

	@Override
	public void onClick(View widget) {
		// 不监听，则什么也不用做了；
		if (richText.clickListener != null)
			richText.clickListener.onRichTextClick(widget, text, kind);
	}

	/*
	 * kinds 1 to 3 get the rich text color; no span is underlined;
	 * @see
	 * android.text.style.ClickableSpan#updateDrawState(android.text.TextPaint)
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		if (kind == 1
				|| kind == 2
				|| kind == 3) {
			// Other kinds keep whatever color the paint already has.
			ds.setColor(richText.getResources().getColor(R.color.rich_text));
		}
		ds.setUnderlineText(false);
	}
}

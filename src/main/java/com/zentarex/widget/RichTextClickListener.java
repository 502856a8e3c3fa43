/*
 * Callback for a clicked rich-text span, which receives the span's text and kind.
 */
package com.zentarex.widget;

import android.view.View;

public interface RichTextClickListener {

	public boolean onRichTextClick(View v, String val, int clkType);
}

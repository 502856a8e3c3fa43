package com.zentarex.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

/**
 * Order status text in which the user name is a link.
 */
public class LinkTextUtil {

	public static SpannableString format(Context context, String text, String name) {
		SpannableString s = new SpannableString(text == null ? "" : text);
		int start = name == null || name.length() == 0 ? -1 : s.toString().indexOf(name);
		if (start >= 0) {
			s.setSpan(new LinkSpan(context, name), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return s;
	}
}

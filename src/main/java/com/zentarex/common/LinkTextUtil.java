package com.zentarex.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.sylevo.cp365.ui.activity.StationInfoActivity;

/**
 * Order status text in which the user name is a link to that station's page.
 */
public class LinkTextUtil {

	public static SpannableString format(Context context, String text, String name) {
		SpannableString s = new SpannableString(text == null ? "" : text);
		int start = name == null || name.length() == 0 ? -1 : s.toString().indexOf(name);
		if (start >= 0) {
			s.setSpan(new LinkSpan(context, name) {
				@Override
				public void onClick(View widget) {
					StationInfoActivity.launch(context, name);
				}
			}, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return s;
	}
}

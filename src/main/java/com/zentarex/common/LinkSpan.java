package com.zentarex.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in rich text that opens its URL (with the search word as extra "search") and draws
 * itself highlighted while pressed.
 */
public class LinkSpan extends ClickableSpan {

	private final Context context;
	private final String url;
	private final String search;
	private boolean pressed;

	public LinkSpan(Context context, String url) {
		this(context, url, null);
	}

	public LinkSpan(Context context, String url, String search) {
		this.context = context;
		this.url = url;
		this.search = search;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (search != null) {
			intent.putExtra("search", search);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			// no screen handles this link
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.bgColor = pressed ? 0xFFDDDDDD : 0;
	}
}

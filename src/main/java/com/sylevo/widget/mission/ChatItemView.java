/*
 * Stacks a text view above an image view in a vertical layout. setContent fills the text and hides
 * either part when its input is null or empty, and the two listener setters let the owner react to
 * taps on each part separately.
 */
package com.sylevo.widget.mission;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

/**
 * 私信气泡：文字内容，带图片地址时另显示一张图片。
 */
public class ChatItemView extends LinearLayout {

	TextView contentView;
	ImageView imageView;

	public ChatItemView(Context context) {
		this(context, null);
	}

	public ChatItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		contentView = new TextView(context);
		imageView = new ImageView(context);
		// The image starts as this placeholder drawable; setContent only switches its visibility
		// from imageUrl.
		imageView.setImageResource(R.drawable.icon_default);
		addView(contentView);
		addView(imageView);
	}

	/** The picture shows only when imageUrl is set; the text may hold simple html. */
	public void setContent(String mailType, String content, String imageUrl) {
		// Null content becomes empty text rather than going through Html.fromHtml.
		contentView.setText(content == null ? "" : Html.fromHtml(content));
		// Null or empty text is hidden, so an image-only message has no blank line above the
		// picture.
		contentView.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
		imageView.setVisibility(imageUrl == null || imageUrl.length() == 0 ? View.GONE : View.VISIBLE);
	}

	public void setOnImageClickListener(View.OnClickListener listener) {
		imageView.setOnClickListener(listener);
	}

	public void setOnContentClickListener(View.OnClickListener listener) {
		contentView.setOnClickListener(listener);
	}

	public void setContentTextVColor(int color) {
		contentView.setTextColor(color);
	}
}

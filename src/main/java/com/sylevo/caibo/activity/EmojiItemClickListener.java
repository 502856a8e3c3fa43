/*
 * Inserts a tapped emoji into the post editor as an image drawn over its text code. The stored
 * text keeps the code while the field shows the picture.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.zentarex.common.DateFormatter;
import com.zentarex.widget.SpanProcessor;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {

	final SendblogActivity activity;

	EmojiItemClickListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Each grid cell carries its emoji code string as its view tag, and the grid position
		// picks the matching image.
		final String text = (String) view.getTag();

		final int emoji = SpanProcessor.getInstance(activity.appContext).getEmojiId(position);

		Bitmap imageSrc = DateFormatter.getBitmap(activity.appContext, emoji);

		imageSrc = Bitmap.createScaledBitmap(imageSrc, 40, 40, true);

		final ImageSpan imageSpan = new ImageSpan(activity, imageSrc);

		// The span covers only the code, so the trailing space stays plain text after the image.
		final SpannableStringBuilder spannableString = new SpannableStringBuilder(text + " ");

		spannableString.setSpan(imageSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		final int start = activity.contentEdit.getSelectionStart();

		final Editable editable = activity.contentEdit.getEditableText();

		// A negative selection (no cursor) or a cursor at the end appends the emoji; otherwise it
		// is inserted at the cursor.
		if (start < 0 || start >= editable.length()) {

			editable.append(spannableString);

		} else {

			// 插入到光标位置
			editable.insert(start, spannableString);

		}

	}

}

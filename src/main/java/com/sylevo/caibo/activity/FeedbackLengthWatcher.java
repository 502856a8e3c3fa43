/*
 * Checks the feedback message as it is typed. When there is text it enables sending and the clear
 * control and caps the text at 70 Chinese-character units; when there is none it allows sending
 * only if a photo is ready.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

class FeedbackLengthWatcher implements TextWatcher {

	final ServerFAQActivity activity;

	FeedbackLengthWatcher(ServerFAQActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		final String input = s.toString().trim();

		int length = 0;

		try {

			// Uses the same unit rule as the post counter: GB2312 bytes of the trimmed text,
			// halved and rounded up. On an encoding error the length stays 0 and the empty branch
			// runs.
			length = input.getBytes("gb2312").length;

			length = length % 2 == 0 ? length / 2 : (length / 2) + 1;

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();

		}

		if (length > 0) {

			activity.sendButton.setEnabled(true);

			activity.clearTextView.setVisibility(View.VISIBLE);

			if (length <= 70) {

				activity.pendingText = input;

			} else {

				Toast.makeText(activity.getBaseContext(), "对不起，输入不能超过70个汉字", Toast.LENGTH_SHORT).show();

				// Reverts the field to the last accepted input kept in pendingText; this setText
				// fires the watcher again with the shorter text.
				activity.contentEdit.setText(activity.pendingText);

			}

		} else {

			activity.clearTextView.setVisibility(View.INVISIBLE);

			if (activity.hasPhotoReady()) {

				activity.sendButton.setEnabled(true);

			} else {

				activity.sendButton.setEnabled(false);

			}

		}

	}

}

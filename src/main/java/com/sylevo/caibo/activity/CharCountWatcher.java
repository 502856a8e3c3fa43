/*
 * Watches the post input. It shows the clear button only while there is text, refreshes the send
 * button, and shows how many of 300 characters remain, turning the count red once it goes over.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * input字数监听器
 */
class CharCountWatcher implements TextWatcher {

	final SendblogActivity activity;

	CharCountWatcher(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void afterTextChanged(Editable s) {

		if (s.toString().equals("")) {

			activity.clearButton.setVisibility(View.GONE);

		} else {

			activity.clearButton.setVisibility(View.VISIBLE);

		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		activity.canClick(); // 判断发送按钮能否点击

		int length = 0;

		try {

			// Counts GB2312 bytes, so a Chinese character counts as one and ASCII as a half,
			// rounded up: "ab中" is 4 bytes, giving 2, and "a中" is 3 bytes, also giving 2.
			length = s.toString().getBytes("gb2312").length;

			length = length % 2 == 0 ? length / 2 : (length / 2) + 1;

		} catch (Exception e) {

			// If the encoding is unavailable, each char counts as one.
			length = s.toString().length();

		}

		final int remain = 300 - length; // 剩余字数

		activity.charCountView.setText("" + remain);

		if (remain < 0) { // 已超过300字，变红提醒

			activity.charCountView.setTextColor(0xFFFF0000);

		} else {

			activity.charCountView.setTextColor(0xFF96BCDA);

		}

	}

}

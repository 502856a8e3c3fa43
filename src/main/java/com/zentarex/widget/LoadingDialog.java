package com.zentarex.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

/**
 * The number pad of a count field (multiple, periods, bet count): its keys (control_inputnum)
 * are put into the given panel and type into the target text. The first digit after
 * setShowing(true) replaces the text; a value above max (when max > 0) becomes max. The OK key
 * calls the callback with (0, text, position).
 */
public class LoadingDialog implements View.OnClickListener {

	private static final int[] DIGIT_KEYS = { R.id.inputnum_0, R.id.inputnum_1, R.id.inputnum_2, R.id.inputnum_3,
			R.id.inputnum_4, R.id.inputnum_5, R.id.inputnum_6, R.id.inputnum_7, R.id.inputnum_8, R.id.inputnum_9 };

	private final TextView target;
	private final int max;
	private final ActionCallback callback;
	private final int position;
	private boolean fresh;

	public LoadingDialog(TextView target, View panel, int max, ActionCallback callback) {
		this(target, panel, max, callback, -1);
	}

	public LoadingDialog(TextView target, View panel, int max, ActionCallback callback, int position) {
		this.target = target;
		this.max = max;
		this.callback = callback;
		this.position = position;
		// A recycled row's panel already holds the keys.
		if (panel.findViewById(R.id.inputnum_ok) == null) {
			LayoutInflater.from(panel.getContext()).inflate(R.layout.control_inputnum, (ViewGroup) panel, true);
		}
		for (int id : DIGIT_KEYS) {
			panel.findViewById(id).setOnClickListener(this);
		}
		panel.findViewById(R.id.inputnum_delete).setOnClickListener(this);
		panel.findViewById(R.id.inputnum_ok).setOnClickListener(this);
	}

	/** true: the pad was just opened, so the next digit starts a new number. */
	public void setShowing(boolean showing) {
		fresh = showing;
	}

	@Override
	public void onClick(View v) {
		String text = target.getText().toString();
		if (v.getId() == R.id.inputnum_ok) {
			fresh = false;
			callback.onAction(0, text, position);
			return;
		}
		if (v.getId() == R.id.inputnum_delete) {
			text = fresh || text.length() == 0 ? "" : text.substring(0, text.length() - 1);
		} else {
			String digits = (fresh ? "" : text) + ((TextView) v).getText();
			if (digits.length() > 9) {
				return;
			}
			long value = Long.parseLong(digits);
			text = String.valueOf(max > 0 && value > max ? max : value);
		}
		fresh = false;
		target.setText(text);
	}
}

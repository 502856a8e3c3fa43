/*
 * Builds a horizontal input line in code: a single-line EditText followed by a clear icon that
 * stays hidden while the text is empty. The view listens to its own EditText and its own icon.
 * afterTextChanged toggles the icon and forwards the change. A tap on the icon empties the text,
 * which runs afterTextChanged again with length 0.
 */
package com.zentarex.control;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;

/**
 * An input line with a clear button that shows while there is text. Each text change is reported
 * to the callback as (0, id, text length, the EditText).
 */
public class CleanEditTextView extends LinearLayout implements TextWatcher, View.OnClickListener {

	public EditText editText;
	private final ImageView clearButton;
	private ActionCallback callback;
	private int id;

	public CleanEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		editText = new EditText(context);
		editText.setSingleLine(true);
		editText.addTextChangedListener(this);
		// Width 0 with weight 1 lets the EditText take all the width the icon leaves.
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		clearButton = new ImageView(context);
		clearButton.setImageResource(R.drawable.xclosesbig);
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(this);
		addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setGravity(android.view.Gravity.CENTER_VERTICAL);
	}

	/**
	 * The id given here comes back as the second argument of each callback, so one callback can
	 * tell several inputs apart.
	 */
	public CleanEditTextView(Context context, ActionCallback callback, int id) {
		this(context, (AttributeSet) null);
		this.callback = callback;
		this.id = id;
	}

	public void setHintText(String hint) {
		editText.setHint(hint);
	}

	public String getInputText() {
		return editText.getText().toString();
	}

	public int getEditTextLength() {
		return editText.getText().length();
	}

	/**
	 * Setting empty text fires afterTextChanged, which hides the icon and reports length 0.
	 */
	public void clearText() {
		editText.setText("");
	}

	/** Moves the focus into the input. */
	public void getfouce() {
		editText.requestFocus();
	}

	public void applyPasswordMode() {
		// This replaces any earlier input type, so applyCodeMode and this method undo each other.
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	/** Digits only (verification codes). */
	public void applyCodeMode() {
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void onClick(View v) {
		clearText();
	}

	@Override
	public void afterTextChanged(Editable s) {
		clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		// The layout constructor leaves callback null; in that case only the icon is updated.
		if (callback != null) {
			callback.onAction(0, id, s.length(), editText);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

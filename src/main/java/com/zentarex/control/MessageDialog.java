/*
 * Inflates the control_dialog layout and looks up the title, header, message, sub message, hint,
 * content area and both buttons by id. The text setters show a view only when given non-empty
 * text, so unset parts take no space. Both buttons share onClick, which dismisses the dialog first
 * and then reports 0 for confirm and -1 for anything else. Subclasses add their views to
 * contentLayout or override onClick.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

/**
 * Title, message and up to two buttons. Confirm reports action 0 to the callback, cancel action
 * -1; either closes the dialog. Button type 2 shows confirm only, any other both buttons.
 */
public class MessageDialog extends BaseDialog implements View.OnClickListener {

	public TextView titleView;
	public TextView headerView;
	public TextView messageView;
	public LinearLayout contentLayout;
	protected TextView subMessageView;
	protected TextView hintView;
	protected Button confirmButton;
	protected Button cancelButton;
	protected DialogCallback callback;

	public MessageDialog(Context context, DialogCallback callback) {
		// Button type 1 keeps both buttons, and the null title and message start hidden.
		this(context, 1, callback, null, null);
	}

	public MessageDialog(Context context, int buttonType, DialogCallback callback, String title,
			String message) {
		super(context);
		this.callback = callback;
		setContentLayout(R.layout.control_dialog);
		// The layout has to be set as content before findViewById can find the views below.
		setContentView(getContentRoot());
		titleView = (TextView) findViewById(R.id.control_dialog_title);
		headerView = (TextView) findViewById(R.id.control_dialog_header);
		messageView = (TextView) findViewById(R.id.control_dialog_message);
		subMessageView = (TextView) findViewById(R.id.control_dialog_submessage);
		hintView = (TextView) findViewById(R.id.control_dialog_hint);
		contentLayout = (LinearLayout) findViewById(R.id.control_dialog_content);
		confirmButton = (Button) findViewById(R.id.control_dialog_ok);
		cancelButton = (Button) findViewById(R.id.control_dialog_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Button type and texts are applied last, because they need the views found above.
		setButtonType(buttonType);
		setTitleText(title);
		setMessageText(message);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (callback != null) {
			// Any view other than the confirm button counts as cancel, action -1.
			callback.handleAction(v == confirmButton ? 0 : -1);
		}
	}

	public void setButtonType(int type) {
		cancelButton.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
	}

	/** Gravity of the message text (3 = left). */
	public void setLayoutType(int gravity) {
		messageView.setGravity(gravity);
	}

	public void setTitleText(String text) {
		setText(titleView, text);
	}

	public void setHeaderText(String text) {
		setText(headerView, text);
	}

	public void setMessageText(String text) {
		setText(messageView, text);
	}

	public void setSubMessage(String text) {
		setText(subMessageView, text);
	}

	public void setHintText(String text) {
		setText(hintView, text);
	}

	public void setConfirmText(String text) {
		confirmButton.setText(text);
	}

	public void setCancelText(String text) {
		cancelButton.setText(text);
	}

	public boolean isDialogShowing() {
		return isShowing();
	}

	private static void setText(TextView view, String text) {
		view.setText(text);
		// Null or empty text sets GONE; for example, setTitleText(null) removes the title row.
		view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}
}

/*
 * Single-button alert that always uses the selfservice_dialog style and shows a stored title and
 * message. The texts are copied into the views in show(). Tapping the OK view sends action 0 with
 * the extra string to the DialogCallback, and its return value decides whether the dialog closes.
 * Touching outside does not close it.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class TimeAlarmDialog extends BaseDialog implements View.OnClickListener {

	private TextView okView;
	private TextView titleView;
	private TextView messageView;

	private String title;
	private String message;
	private int mode = 1;
	private String extra = "";

	private DialogCallback callback;// 用来接收点击之后的回调

	public TimeAlarmDialog(Context context, int theme, DialogCallback callback,
			String title, String message) {
		this(context, theme, callback, title, message, "");
	}

	public TimeAlarmDialog(Context context, int theme, DialogCallback callback,
			String title, String message, String extra) {
		super(context, R.style.selfservice_dialog);
		setCanceledOnTouchOutside(false);
		
		setContentLayout(R.layout.time_alarmdialog);
		setContentView(getContentRoot());

		
		this.callback = callback;

		setTitle(title);
		setExtra(extra);
		setMessage(message);

		initViews(theme);
	}

	private void initViews(int theme) {
		okView = (TextView) findViewById(R.id.time_ok);

		okView.setOnClickListener(this);

		// The time layout reuses the alarm dialog's title and message ids.
		titleView = (TextView) findViewById(R.id.control_alarmdialog_title);
		messageView = (TextView) findViewById(R.id.control_alarmdialog_message);

	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(okView)) {
			if (callback.handleAction(0, getExtra())) {
				dismiss();
			}
		}
	}

	@Override
	public void show() {
		super.show();

		titleView.setText(getTitle());
		// The title and message are read on each show, so setters called in between take effect on
		// the next display.
		messageView.setText(getMessage());
	}
}

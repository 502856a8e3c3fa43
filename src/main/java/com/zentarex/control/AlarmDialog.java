/*
 * Shows a modal message dialog whose buttons depend on an integer theme, and reports button
 * presses to a DialogCallback, closing only when the callback returns true. The constructors store
 * the title, message and extra first, then look up and set up the views. The texts reach the views
 * only in show(), so setters called before show() take effect. On the upgrade layouts a checkbox
 * lets the user turn off later prompts: cancelling with it checked stores the "notupdate" setting
 * as true before the callback runs.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StyledText;

public class AlarmDialog extends BaseDialog implements View.OnClickListener {

	private Button okButton;
	private Button cancelButton;
	private TextView titleView;
	private TextView messageView;

	private String title;
	private String message;
	private int mode = 1;
	private String extra = "";

	private DialogCallback callback;// 用来接收点击之后的回调

	/**
	 * Package-private so UpdateCheckedListener can swap this box's button drawable when its
	 * checked state changes.
	 */
	CheckBox updateCheckBox;

	public AlarmDialog(Context context, int theme, DialogCallback callback,
			String title, String message) {
		this(context, theme, callback, title, message, "");
	}

	public AlarmDialog(Context context, int theme, DialogCallback callback,
			String title, String message, String extra) {
		super(context);
		setCanceledOnTouchOutside(false);

		setContentLayout(R.layout.control_alarmdialog);
		setContentView(getContentRoot());

		this.callback = callback;

		setTitle(title);
		setExtra(extra);
		setMessage(message);

		initViews(theme);
	}
	
	public AlarmDialog(Context context, int theme, DialogCallback callback,
			String title, String message, String extra, String okStr, String cancelStr) {
		super(context);
		setCanceledOnTouchOutside(false);

		setContentLayout(R.layout.control_alarmdialog);
		setContentView(getContentRoot());

		this.callback = callback;

		setTitle(title);
		setExtra(extra);
		setMessage(message);

		initViews(theme);
		
		// These run after initViews, so these labels replace the ones the theme 3 or theme 4
		// branch wrote.
		okButton.setText(okStr);
		cancelButton.setText(cancelStr);
	}

	/**
	 * Theme 1 shows cancel without the checkbox. Theme 4 shows both, with upgrade labels. Theme 3
	 * hides both and keeps only the ok button. Any other value hides both and gives ok the
	 * single-button background.
	 */
	private void initViews(int theme) {
		okButton = (Button) findViewById(R.id.control_alarmdialog_ok);
		cancelButton = (Button) findViewById(R.id.control_alarmdialog_cancel);
		updateCheckBox = (CheckBox) findViewById(R.id.update_cb);
		if (theme == 1) {// 需要取消和确定
			showView(cancelButton);
			hideView(updateCheckBox);
		} else if (theme == 4) {// 加上不提示按钮
			setupUpgradeButtons(theme);
		} else if (theme == 3) {// 根据升级信息，设置取消按钮事件和勾选框
			setupUpgradeButtons(theme);
		}
		else {// 不需要cancel
			hideView(cancelButton);
			hideView(updateCheckBox);
			okButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);
		}

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.control_alarmdialog_title);
		messageView = (TextView) findViewById(R.id.control_alarmdialog_message);
		
		// The listener is attached in every theme, even where the checkbox is hidden.
		updateCheckBox.setOnCheckedChangeListener(new UpdateCheckedListener(this));
	}

	
	private void setupUpgradeButtons(int theme) {
		if (theme == 4) {
			okButton.setText("立即升级");
			cancelButton.setText("暂不升级");
             updateCheckBox.setVisibility(View.VISIBLE);
		} else if (theme == 3) {
             hideView(cancelButton);
             updateCheckBox.setVisibility(View.GONE);
             okButton.setText("立即升级");
		}
	}

	public String getExtra() {
		return extra;
	}

	public void setMessageGravity(int gravity) {
		messageView.setGravity(gravity);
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
		if (v.equals(okButton)) {
			// Action 0 carries the extra string; if the callback returns false, the dialog stays
			// open.
			if (callback.handleAction(0, getExtra())) {
				dismiss();
			}
		} else if (v.equals(cancelButton)) {
			// 如果选中勾选框，取消升级,就设置在下次不更新
			if (updateCheckBox.isChecked()) {
				
				AppSettings.setSettingBoolean(context, "notupdate",
						true);
			}
			// Action -1 is sent with no extra. The notupdate setting above is already saved,
			// whether or not the callback then dismisses.
			if (callback.handleAction(-1)) {
				dismiss();
			}
		}
	}

	@Override
	public void show() {
		super.show();

		titleView.setText(getTitle());

		// The title must be non-null here. Only the title 截期提醒 sends the message through
		// StyledText parsing; every other title shows it as plain text.
		if (getTitle().equals("截期提醒"))
			messageView.setText(new StyledText().parse(getMessage()));
		else
			messageView.setText(getMessage());
	}
}

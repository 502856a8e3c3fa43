/*
 * Single-choice dialog built from control_secrecydialog. It hands the items, the preselected
 * position, the callback and the choice mode to a SingleChoiceView. An OK or cancel click is
 * reported through the same callback, and the dialog then dismisses itself. The title is kept in a
 * field and written to the title view each time the dialog is shown.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.DialogCallback;
import com.zentarex.control.SingleChoiceView;

import java.util.ArrayList;

public class SecrecyDialog extends BaseDialog implements View.OnClickListener {

	private int mode = 1;
	private String dialogTitle;
	private ArrayList<String> items;
	private int choiceMode;
	private int selectedPosition;
	private String selectedValue;
	private String extra;
	TextView titleView;
	public DialogCallback callback;

	SingleChoiceView singleChoiceView;
	Button cancelButton;
	Button okButton;

	public SecrecyDialog(Context context, DialogCallback callback, ArrayList<String> items, String dialogTitle, int mode, int selectedPosition, int choiceMode) {
		super(context);
		this.callback = callback;
		this.items = items;
		this.dialogTitle = dialogTitle;
		this.choiceMode = choiceMode;
		this.selectedPosition = selectedPosition;
		// The mode argument goes straight to initViews, where it only decides whether the cancel
		// button is visible.
		initViews(mode);
	}

	private void initViews(int mode) {
		setCanceledOnTouchOutside(false);
		setContentLayout(R.layout.control_secrecydialog);
		setContentView(getContentRoot());
		// This only stores the string; the title view is filled in show().
		setDialogTitle(dialogTitle);

		singleChoiceView = (SingleChoiceView) findViewById(R.id.secrecy_singlechoice);
		cancelButton = (Button) findViewById(R.id.control_secrecydialog_cancel);
		okButton = (Button) findViewById(R.id.control_secrecydialog_ok);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.control_secrecydialog_title);

		// Mode 1 hides the cancel button; any other value shows it.
		if (mode == 1) {
			hideView(cancelButton);
		} else {
			showView(cancelButton);
		}

		singleChoiceView.setup(context, items, selectedPosition, callback, choiceMode);
	}

	/**
	 * Returns null until setSelectedValue is called, because nothing else in this class assigns
	 * it.
	 */
	public String getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getDialogTitle() {
		return dialogTitle;
	}

	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(okButton)) {
			// OK reports category 14 with 0, the extra, the selected value and an empty string.
			// The dialog closes whatever the callback returns.
			if (callback.handleAction(14, 0, getExtra(), getSelectedValue(), "")) {
			}
			SecrecyDialog.this.dismiss();
		} else if (v.equals(cancelButton)) {
			// Cancel reports category 7 with 0 and then closes the dialog regardless.
			if (callback.handleAction(7, 0)) {
			}
			SecrecyDialog.this.dismiss();
		}
	}

	@Override
	public void show() {
		super.show();
		// The title is written after super.show, so a title set through setDialogTitle at any time
		// before showing is displayed.
		titleView.setText(getDialogTitle());
	}
}

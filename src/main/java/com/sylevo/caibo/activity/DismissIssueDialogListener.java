/*
 * Click handler that only dismisses issueDialog, leaving the issue list's selected and confirmed
 * flags unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 奖金计算器-关闭期号对话框
 */
class DismissIssueDialogListener implements View.OnClickListener {
	final BounsCalActivity activity;

	DismissIssueDialogListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.issueDialog.dismiss();
	}
}

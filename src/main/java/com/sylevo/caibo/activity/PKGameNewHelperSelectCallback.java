/*
 * Dialog callback for the PK helper's selection dialog. Action 1 returns the activity to step 0,
 * and action 3 checks the selection count.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKGameNewHelperSelectCallback implements DialogCallback {
	final PKGameNewHelperActivity activity;

	PKGameNewHelperSelectCallback(PKGameNewHelperActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		if (action == 1) {
			activity.setStep(0);
		} else if (action == 3) {
			// Exactly 3 selections pass. With 4 or more, the toast shows and false is returned;
			// every other path returns true.
			if (activity.getSelectedCount() > 3) {
				activity.showToast("最多只能选择3个串法");
				return false;
			}
		}
		return true;
	}
}

/*
 * Handles the mode button. In text mode it returns to the play area or the record button depending
 * on pendingPlay; in record mode it opens text mode; in play mode it asks before deleting.
 */
package com.zentarex.widget;

import android.view.View;

import com.zentarex.control.MessageDialog;

class TypeClickListener implements View.OnClickListener {
	final TapeEditView owner;

	TypeClickListener(TapeEditView owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		if (owner.getState() == 5 && owner.isPendingPlay()) {// edit
			owner.setState(3);// done
		} else if (owner.getState() == 5 && !owner.isPendingPlay()) {// edit
			owner.setState(1);
		} else if (owner.getState() == 1 || owner.getState() == 2) {// init
			// recording
			owner.setState(5);
		} else if (owner.getState() == 3 || owner.getState() == 4) {// done
			// playing
			// delete
			MessageDialog dialog = new MessageDialog(
					owner.context, -1, new DeleteConfirmListener(this), "提示",
					"删除录音?");
			dialog.show();
		}
		// Refreshes right away; a confirmed delete refreshes again from the dialog callback.
		owner.updateButtons();
	}
}

/*
 * Dialog callback that acts only on action 0: it empties the activity's selected items, drops
 * hasSavedPreset and calls refreshYusheButton. Every action, 0 or not, returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

final class ClearSelectionsCallback implements DialogCallback {
	final KuaiSanActivity activity;

    ClearSelectionsCallback(KuaiSanActivity activity)
    {
        super();
        this.activity = activity;
    }

	@Override
	public boolean handleAction(int what, Object... param) {
		if (what == 0) {
			activity.selectedItems().clear();
            activity.hasSavedPreset = false;
			activity.refreshYusheButton();
		}
		return true;
	}

}

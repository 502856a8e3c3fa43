/*
 * Handles filter dialog actions. Action 4 applies the filter at the index in `args[0]`, closes the
 * dialog, clears the list, loads data for that filter and updates the pass selection. Action 5
 * only closes the dialog.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class GuoGuanTongJiDialogCallback implements DialogCallback {

	final GuoGuanTongJiActivity activity;

	GuoGuanTongJiDialogCallback(GuoGuanTongJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... args) {
		if (action == 4) {
			// `args[0]` may be any object whose text is an integer; other text throws
			// `NumberFormatException`.
			int position = Integer.parseInt(args[0].toString());
			activity.setFilter(activity.filterItems.get(position));
			activity.filterDialog.dismiss();
			activity.resetList();
			activity.loadData(activity.filterItems.get(position));
			GuoGuanTongJiActivity.updatePassSelection(activity, position);
		} else if (action == 5) {
			activity.filterDialog.dismiss();
		}
		// Returns true for every action, including ones that matched no branch.
		return true;
	}
}

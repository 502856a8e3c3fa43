/*
 * Handles taps in the list form of MessageBoxDialog. With multiSelect it toggles the tapped
 * position in both selection lists and redraws. Otherwise it marks the position, closes the dialog
 * and reports action 4 with that position.
 */
package com.zentarex.control;

import android.view.View;
import android.widget.AdapterView;

class MessageBoxItemClickListener implements AdapterView.OnItemClickListener {
	final MessageBoxDialog dialog;

	MessageBoxItemClickListener(MessageBoxDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialog.multiSelect) {
			if (!dialog.selectedStates.get(position)) {
				dialog.selectedItems.add(position);
				dialog.selectedStates.set(position, true);
			} else {
				// Integer.valueOf makes remove drop the matching value rather than the element at
				// that index.
				dialog.selectedItems.remove(Integer.valueOf(position));
				dialog.selectedStates.set(position, false);
			}
			dialog.adapter.notifyDataSetChanged();
		} else {
			dialog.selectedStates.set(position, true);
			dialog.adapter.notifyDataSetChanged();
			dialog.dismiss();
			dialog.listener.handleAction(4,
					position);
		}

	}

}

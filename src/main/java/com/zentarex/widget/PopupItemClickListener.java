/*
 * Reports the clicked row's title to the popup's listener, then closes the window if it is
 * showing.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
	
	final ImgTextPopup popup;

	PopupItemClickListener(ImgTextPopup p) {
		popup = p;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions index straight into items, in the same way as the adapter's ids.
		String title = popup.items.get(position).title;
		popup.listener.onSelectionChanged(title);
		if (popup.popupWindow.isShowing()) {
			popup.popupWindow.dismiss();
		}
	}

}

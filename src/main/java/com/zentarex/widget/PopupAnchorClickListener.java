/*
 * A click on the anchor toggles the popup: the window is created once at the popup's width, then
 * shown as a drop-down, or dismissed if it is already showing.
 */
package com.zentarex.widget;

import android.view.View;

class PopupAnchorClickListener implements View.OnClickListener {
	
	final ImgTextPopup popup;

	PopupAnchorClickListener(ImgTextPopup p) {
		popup = p;
	}

	@Override
	public void onClick(View anchor) {
		/*-
		 * no items, no popup;
		 */
		if (popup.items.size() == 0 )
			return;
		else
			popup.createWindow(popup.width);
		
		if (popup.popupWindow.isShowing()) {
			popup.dismiss();
		} else {
			popup.showDropDown(anchor);
		}
	}

}

/*
 * Selection listener that casts its first argument to String and passes it to onTextSelected; args
 * must hold at least one value.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class RenQiTextCallback implements SelectionListener {
	final NewBuyTogetherZuiXinRenQiActivity activity;
	RenQiTextCallback(NewBuyTogetherZuiXinRenQiActivity activity) {this.activity = activity;}

	public void onSelectionChanged(Object... args) {
		String atTA = (String)args[0];
		activity.onTextSelected(atTA);
	}
}

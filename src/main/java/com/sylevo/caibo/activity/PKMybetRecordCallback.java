/*
 * Selection listener that casts the first parameter to a String title and hands it to the bet
 * record activity's handleMenuAction.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class PKMybetRecordCallback implements SelectionListener {
	final PKMybetRecordActivity activity;

	PKMybetRecordCallback(PKMybetRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(Object... params) {
		String title = (String) params[0];
		activity.handleMenuAction(title);
	}
}

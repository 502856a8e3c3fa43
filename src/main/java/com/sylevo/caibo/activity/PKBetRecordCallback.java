/*
 * Forwards a selection to the bet-record activity's menu handler; the first argument must be the
 * selected item's String.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class PKBetRecordCallback implements SelectionListener
{
	final PKBetRecordActivity activity;

	PKBetRecordCallback(PKBetRecordActivity pkBetRecordActivity) {
		activity = pkBetRecordActivity;
	}

	public void onSelectionChanged(Object... aobj) {
		String s = (String) aobj[0];
		activity.onMenuItemClick(s);
	}
}

/*
 * Dialog callback that takes no action and returns true for every action index.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKGameMatchEmptyCallback implements DialogCallback
{
	final PKGameMatch match;

	PKGameMatchEmptyCallback(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}

	public boolean handleAction(int i, Object... aobj) {
		return true;
	}
}

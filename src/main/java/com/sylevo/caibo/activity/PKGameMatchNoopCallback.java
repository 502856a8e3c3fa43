/*
 * Dialog callback that takes no action and returns true for every action index.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKGameMatchNoopCallback implements DialogCallback
{
	final PKGameMatch match;

	PKGameMatchNoopCallback(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}

	public boolean handleAction(int i, Object... aobj) {
		return true;
	}
}

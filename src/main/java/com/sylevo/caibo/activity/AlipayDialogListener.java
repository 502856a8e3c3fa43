/*
 * Dialog callback held by an AlipayActivity; it ignores every action id and parameter and always
 * returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class AlipayDialogListener implements DialogCallback {
	final AlipayActivity activity;
	
	AlipayDialogListener(AlipayActivity activity){
		this.activity =activity;
	}
	@Override
	public boolean handleAction( int actionId , Object... params ) {

		return true;
	}
}

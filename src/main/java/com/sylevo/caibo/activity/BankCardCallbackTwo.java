/*
 * Dialog callback for the bank-card screen that ignores the category and arguments and always
 * returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BankCardCallbackTwo implements DialogCallback {

	final SelfService_BankCard activity;

	BankCardCallbackTwo(SelfService_BankCard activity) {
		this.activity = activity;
	}

	public boolean handleAction(int category, Object... args) {
		return true;
	}
}

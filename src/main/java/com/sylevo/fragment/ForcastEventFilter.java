/*
 * Dialog callback for the analysis fragment that accepts every action: handleAction ignores its
 * mark and arguments and always returns true.
 */
package com.sylevo.fragment;

import com.zentarex.control.DialogCallback;

class ForcastEventFilter implements DialogCallback {
	final ForcastAnalyseFragment fragment;
	ForcastEventFilter(ForcastAnalyseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean handleAction(int mark, Object... args) {
		return true;
	}
}

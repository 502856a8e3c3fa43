/*
 * Dialog callback that ignores every action id and returns true; it never uses the stored
 * activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class CaiJinBaoBuyedNoOpListener implements DialogCallback {
	final CaiJinBaoBuyedActivity activity;
	
	CaiJinBaoBuyedNoOpListener(final CaiJinBaoBuyedActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleAction(int actionId, Object... args) {
		return true;
	}
}

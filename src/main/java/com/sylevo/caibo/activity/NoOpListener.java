/*
 * Dialog callback that ignores every action and returns true; the stored activity is never read
 * here.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NoOpListener implements DialogCallback {
	final BonusOptimizeActivity activity;
	
	NoOpListener(BonusOptimizeActivity a){
		activity=a;
	}
	
	@Override
	public boolean handleAction(int action,Object... params) {
		return true;
	}

	
};

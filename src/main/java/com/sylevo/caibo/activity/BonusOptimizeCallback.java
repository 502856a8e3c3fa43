/*
 * Dialog callback that, on action 0, builds a fresh parameter set from the activity and submits
 * the optimization; every action returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BonusOptimizeCallback implements DialogCallback {
	final BonusOptimizeActivity activity;
	
	BonusOptimizeCallback(BonusOptimizeActivity a){
		activity=a;
	}


	@Override
	public boolean handleAction(int action,Object... params) {
		if (action == 0) {
			activity.submitOptimize(activity.buildOptimizeParams());
		}
		return true;
	}

}

/*
 * Dialog callback that, on action 0, resubmits the activity's stored optimizeParams instead of
 * building new ones as BonusOptimizeCallback does; it returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class OptimizeRefreshListener implements DialogCallback {
	final BonusOptimizeActivity activity;

	OptimizeRefreshListener(BonusOptimizeActivity a){
		activity=a;
	}

	@Override
	public boolean handleAction(int action,Object... params) {
		if (action == 0) {
			activity.submitOptimize(activity.optimizeParams);
		}
		return true;
	}

}

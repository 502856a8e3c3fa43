/*
 * Forwards the switch's checked state straight to BonusOptimizeActivity.onOptimizeSwitchChanged,
 * with no logic of its own.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

class OptimizeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BonusOptimizeActivity activity;
	
	OptimizeCheckedListener(BonusOptimizeActivity a){
		activity=a;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.onOptimizeSwitchChanged(isChecked);
	}

	
};

/*
 * Two-step dialog callback for the option picker. Action 8 records the chosen index; action 14
 * shows that option's name, saves it under "touzhu_open" and derives optionType. It returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class OptionSelectListener implements DialogCallback {
	final BonusOptimizeActivity activity;
	
	OptionSelectListener(BonusOptimizeActivity a){
		activity=a;
	}


	@Override
	public boolean handleAction(int action, Object... params){
		if(action == 8){
			activity.selectedOption = (Integer)params[0];
		}
		
		if (action == 14) {
			activity.optionText.setText(activity.optionNames.get(activity.selectedOption));
			AppSettings.setSettingString(activity.appContext, "touzhu_open", activity.optionNames.get(activity.selectedOption));
			// Option 2 gets smaller text, 12 instead of 15.
			if(activity.selectedOption == 2){
				activity.optionText.setTextSize(12f);
			}else{
				activity.optionText.setTextSize(15f);
			}
			// Index 3 maps to type 4, and the other indexes keep their value; for example, 2 stays
			// 2.
			activity.optionType = (byte) (activity.selectedOption==3?4:activity.selectedOption);
		}
		
		return false;
	}


}

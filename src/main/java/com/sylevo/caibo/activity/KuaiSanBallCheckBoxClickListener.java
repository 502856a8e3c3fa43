package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;

/**
 * Keeps the sum-property check boxes exclusive in pairs, then updates the clear button and
 * reapplies the activity's quick selection.
 */
public class KuaiSanBallCheckBoxClickListener implements View.OnClickListener {
	
	final KuaiSanActivity activity;
	/**
	 * Tells which box this listener serves; only 16 to 19 trigger an exclusion.
	 */
	int ballIndex;
	
	public KuaiSanBallCheckBoxClickListener(KuaiSanActivity activity, int ballIndex) {
		this.activity = activity;
		this.ballIndex = ballIndex;
	}

	@Override
	public void onClick(View v) {
		
		CheckBox cb=(CheckBox) v;
		// Checking 大 (16) unchecks 小, 小 unchecks 大, 单 (18) unchecks 双 and 双 单. Other
		// indexes leave every other box alone.
		if(cb.isChecked()){
		    if(ballIndex == 16){
		        activity.hezhiXiaoBox.setChecked(false);
		    }else if(ballIndex == 17){
		        activity.hezhiDaBox.setChecked(false);
		    }else if(ballIndex == 18){
		        activity.hezhiShuangBox.setChecked(false);
		    }else if(ballIndex == 19){
		        activity.hezhiDanBox.setChecked(false);
		    }
		}
		// The clear button looks active only while at least one sum box is checked.
		if(activity.countHezhiChecked() != 0){
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
		}else{
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
		}
		
		// Runs after the exclusions, so it sees the final box states.
		activity.applyQuickSelection();
	}


}

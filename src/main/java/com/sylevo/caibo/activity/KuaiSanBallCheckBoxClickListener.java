package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;

public class KuaiSanBallCheckBoxClickListener implements View.OnClickListener {
	
	final KuaiSanActivity activity;
	int ballIndex;
	
	public KuaiSanBallCheckBoxClickListener(KuaiSanActivity activity, int ballIndex) {
		this.activity = activity;
		this.ballIndex = ballIndex;
	}

	@Override
	public void onClick(View v) {
		
		CheckBox cb=(CheckBox) v;
		// Checking ball 16 to 19 unchecks the activity's check box of the same number. Other
		// indexes leave every other box alone.
		if(cb.isChecked()){
		    if(ballIndex == 16){
		        activity.checkBoxSixteen.setChecked(false);
		    }else if(ballIndex == 17){
		        activity.checkBoxSeventeen.setChecked(false);
		    }else if(ballIndex == 18){
		        activity.checkBoxEighteen.setChecked(false);
		    }else if(ballIndex == 19){
		        activity.checkBoxNineteen.setChecked(false);
		    }
		}
		if(!activity.hasSelection()){
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
		}else{
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
		}
		
		// The refresh runs last, so it sees any box unchecked above.
		activity.refreshBetState();
	}


}

/*
 * Switches the price per bet with the append-bet box: checked sets 3 and records an analytics
 * event labeled by lottery, unchecked sets 2, and both recolor the box text.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.sylevo.caibowin.R;

//追加投注选中监听
class ShuzicaiChaseCheckListener implements OnCheckedChangeListener {
	final ShuzicaiConfirmActivity activity;
	ShuzicaiChaseCheckListener(ShuzicaiConfirmActivity activity){
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			MobclickAgent.onEvent(activity.appContext, "event_goucai_zhuijia",
					activity.getEventLabel(activity.lotteryId));
			activity.pricePerBet = 3;
			activity.appendBetCheck.setTextColor(activity.getResources().getColor(R.color.white1));
			
			// updateTotal runs after the price change, so the total uses the new price.
			activity.updateTotal();
		}else{
			activity.appendBetCheck.setTextColor(activity.getResources().getColor(R.color.touzhu_zhuijia));
			activity.pricePerBet = 2;
			activity.updateTotal();
		}
	}
}

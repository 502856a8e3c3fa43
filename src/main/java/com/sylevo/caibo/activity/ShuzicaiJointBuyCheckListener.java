/*
 * Keeps joint buy and chase periods exclusive and sets the submit label. Unchecked shows "预约";
 * checked with chasePeriods 0 shows "发起" and logs an analytics event.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.sylevo.caibowin.R;

class ShuzicaiJointBuyCheckListener implements OnCheckedChangeListener {
	final ShuzicaiConfirmActivity activity;
	ShuzicaiJointBuyCheckListener(ShuzicaiConfirmActivity activity){
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(!isChecked){
			/*合买未选中的时候文字显示白色*/
			activity.jointBuyText.setTextColor(activity.getResources().getColor(R.color.white1));
			activity.submitText.setText("预约");
		}
		else{
			if(activity.chasePeriods == 0){
				activity.jointBuyText.setTextColor(activity.getResources().getColor(R.color.white1));
				activity.submitText.setText("发起");
				MobclickAgent.onEvent(activity.appContext, "event_goucai_touzhu_hemai_caizhong",
						activity.getEventLabel(activity.lotteryId));
			}else{
				// Unchecking the box re-enters this listener with false, which sets the same label
				// again before the toast.
				activity.jointBuyCheck.setChecked(false);
				activity.showToast("已设置追期,合买不可用");
				activity.submitText.setText("预约");
			}
		}
	}
}

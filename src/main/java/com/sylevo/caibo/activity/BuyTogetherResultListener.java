package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;

import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.sylevo.core.data.BuyResult;
import com.zentarex.control.DialogCallback;

class BuyTogetherResultListener implements DialogCallback {
	final BuyResult cal_info;
	final BuyTogetherDetailActivity activity;

	BuyTogetherResultListener(final BuyTogetherDetailActivity activity,
			final BuyResult currentinfo) {
		this.activity = activity;
		this.cal_info = currentinfo;
	}

	/**
	 * Action 0 opens the record detail and sets RESULT_OK before finishing. A saved scheme clears
	 * savingScheme and opens the saved-record screen. Action -1 shows the addiction tip only when
	 * the stored addictSwitch is exactly "1". A missing key reads as null and shows nothing.
	 */
	@Override
	public boolean handleAction(int actionId, Object... args) {

		if (actionId == 0) {
			if(activity.savingScheme){
				activity.savingScheme = false;
				Intent intent = SavedBetRecordInfoActivity.newIntent(activity.appContext,
						cal_info.schemeId, "", "", "", "", "", "");
				activity.startActivity(intent);
				activity.setResult(Activity.RESULT_OK);
			}else{
				Intent it = MyBetRecordInfoActivity.createIntent(activity.appContext, cal_info.schemeId, true, 1);
				activity.startActivity(it);
				activity.setResult(Activity.RESULT_OK);
			}
			
			activity.finish();
		} 
		
		if (actionId == -1) {
			String addictSwitch = AppSettings.getOptionalString(activity.appContext,"addictSwitch");
			// 如果是未成年人则弹窗
			if(addictSwitch!=null && addictSwitch.equals("1")){
				//显示提示框
				activity.showAddictionTip();
			}
		}

		return true;
	}
}

/*
 * Resets a row footer's top icon to jc_xidan_normal when the play code is 16, 17, 1 or -1. For any
 * other code the footer is left unchanged. Both branches set the same drawable. messageType and
 * params are ignored, and the play code is recomputed for each comparison.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;

class NormalDrawableByCodeCallback implements ActionCallback {
	
	final BaseMatchViewHolder holder;
	final JingcaiZuQiuNewAcitivity activity;
	
	NormalDrawableByCodeCallback(JingcaiZuQiuNewAcitivity activity, BaseMatchViewHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onAction(int messageType, Object... params) {
		if (DateFormatter.getPlayCode(activity.getPlayType()) == 16) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_normal),
					null, null);
		} else if (DateFormatter.getPlayCode(activity.getPlayType()) == 17
				|| DateFormatter.getPlayCode(activity.getPlayType()) == 1
				|| DateFormatter.getPlayCode(activity.getPlayType()) == -1) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_normal),
					null, null);
		}
		
	}
}

/*
 * Resets a row footer's top icon to jc_xidan_normal for play codes 2, -2, 19, 3, -3, 4 and -4.
 * Other codes leave the footer unchanged. All three branches apply the same drawable, so the split
 * only groups the codes. This class is the closing counterpart of OpenDrawableCallback for the
 * same set of codes, and it ignores messageType and params.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;

class NormalDrawableCallback implements ActionCallback {
	
	final BaseMatchViewHolder holder;
	final JingcaiZuQiuNewAcitivity activity;
	
	NormalDrawableCallback(JingcaiZuQiuNewAcitivity activity, BaseMatchViewHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onAction(int messageType, Object... params) {
		if (DateFormatter.getPlayCode(activity.getPlayType()) == 2 
				|| DateFormatter.getPlayCode(activity.getPlayType()) == -2) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_normal),
					null, null);
		} else if (DateFormatter.getPlayCode(activity.getPlayType()) == 19) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_normal),
					null, null);
		} else if (DateFormatter.getPlayCode(activity.getPlayType()) == 3 
				|| DateFormatter.getPlayCode(activity.getPlayType()) == -3 
				|| DateFormatter.getPlayCode(activity.getPlayType()) == 4
				|| DateFormatter.getPlayCode(activity.getPlayType()) == -4) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_normal),
					null, null);
		}
		
	}
}

/*
 * Runs when a row opens, for play codes 2, -2, 19, 3, -3, 4 and -4. It shares the activity's
 * selectedHolder with OpenDrawableByCodeCallback, so only one row stays scrolled open at a time.
 * Before recording this holder as selected, it scrolls back any different holder that was
 * selected. After that the footer's top icon becomes jc_xidan_open. Other codes change only the
 * selection.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;

class OpenDrawableCallback implements ActionCallback {
	
	final BaseMatchViewHolder holder;
	final JingcaiZuQiuNewAcitivity activity;
	
	OpenDrawableCallback(JingcaiZuQiuNewAcitivity activity, BaseMatchViewHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onAction(int messageType, Object... params) {
		if (activity.selectedHolder != null && activity.selectedHolder != holder) {
			activity.selectedHolder.scrollView.scrollPrevious();
		}
		// Updated before the icon check, so the selection moves even for codes that draw nothing.
		activity.selectedHolder = holder;
		if (DateFormatter.getPlayCode(activity.getPlayType()) == 2 
				|| DateFormatter.getPlayCode(activity.getPlayType()) == -2) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_open),
					null, null);
		} else if (DateFormatter.getPlayCode(activity.getPlayType()) == 19) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_open),
					null, null);
		} else if (DateFormatter.getPlayCode(activity.getPlayType()) == 3 
				|| DateFormatter.getPlayCode(activity.getPlayType()) == -3 
				|| DateFormatter.getPlayCode(activity.getPlayType()) == 4
				|| DateFormatter.getPlayCode(activity.getPlayType()) == -4) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_open),
					null, null);
		}
		
		
	}
}

/*
 * Runs when a row opens, for play codes 16, 17, 1 and -1. It first collapses whichever other row
 * the activity last marked as selected, then records this row as the selected one. It then sets
 * the footer's top icon to jc_xidan_open.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.callback.ActionCallback;

class OpenDrawableByCodeCallback implements ActionCallback {
	
	final BaseMatchViewHolder holder;
	final JingcaiZuQiuNewAcitivity activity;
	
	OpenDrawableByCodeCallback(JingcaiZuQiuNewAcitivity activity, BaseMatchViewHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onAction(int messageType, Object... params) {
		// Skipping the current holder keeps a repeated open on the same row from scrolling it
		// back.
		if (activity.selectedHolder != null && activity.selectedHolder != holder) {
			activity.selectedHolder.scrollView.scrollPrevious();
		}
		// Set whatever the play code is, so the next opened row can still collapse this one.
		activity.selectedHolder = holder;
		if (DateFormatter.getPlayCode(activity.getPlayType()) == 16) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_open),
					null, null);
		} else if (DateFormatter.getPlayCode(activity.getPlayType()) == 17
				|| DateFormatter.getPlayCode(activity.getPlayType()) == 1
				|| DateFormatter.getPlayCode(activity.getPlayType()) == -1) {
			holder.footerText.setCompoundDrawablesWithIntrinsicBounds(null, activity
					.getResources().getDrawable(R.drawable.jc_xidan_open),
					null, null);
		}
		
		
	}
}

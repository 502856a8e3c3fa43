/*
 * Handles the answer from a cache dialog. Type 0 enables the confirm button, and type -1 clears
 * the cache for "200" and the current play type, drops the cached selection and disables the
 * button. Every path then redraws the matches, closes the wait dialog, posts message 1 to
 * refreshHandler after 500 ms and returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class CacheClearCallback implements DialogCallback {
	final JingcaiBasketBallActivity activity;
	
	CacheClearCallback(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int type, Object... params) {
		if (type == 0) {
			activity.confirmButton.setEnabled(true);
		} else if (type == -1) {
			activity.clearCache("200",
					activity.getPlayType());
			activity.cachedSelection = null;
			activity.confirmButton.setEnabled(false);
		}
		
		activity.showMatches(activity.matchData, activity.matchDataExtra);
		activity.closeLogoWaitDialog();
		activity.refreshHandler.sendEmptyMessageDelayed(1, 500);
		
		return true;
	}
}

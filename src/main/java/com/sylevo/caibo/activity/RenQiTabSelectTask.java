/*
 * Runnable that sets the tab group background drawable, then checks the byprogress radio button in
 * tabGroup.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibowin.R;

class RenQiTabSelectTask implements Runnable {
	final NewBuyTogetherZuiXinRenQiActivity activity;
	RenQiTabSelectTask(NewBuyTogetherZuiXinRenQiActivity activity) {this.activity = activity;}

	public void run() {
		activity.updateGroupBg(R.drawable.buytogetherhall_title_bottom_img);
		activity.tabGroup.check(R.id.buytogetherhall_rbtn_byprogress);
	}
}

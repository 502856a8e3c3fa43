/*
 * One callback type serves two result screens. Each constructor sets exactly one of the two
 * activities and leaves the other null, and handleAction calls whichever one is set.
 */
package com.sylevo.caibo.activity;

class KaijiangRefreshCallback implements com.zentarex.control.DialogCallback {
	final BeidanKaijiangActivity activity;
	final JingcaiBasketBallKaijiangActivity basketBallActivity;

	KaijiangRefreshCallback(BeidanKaijiangActivity activity) {
		this.activity = activity;
		basketBallActivity = null;
	}

	KaijiangRefreshCallback(JingcaiBasketBallKaijiangActivity activity) {
		this.activity = null;
		this.basketBallActivity = activity;
	}

	/**
	 * Every action reapplies the filter (beidan) or refreshes (basketball); returns false.
	 */
	@Override
	public boolean handleAction(int actionId, Object... data) {
		if (basketBallActivity != null)
			basketBallActivity.refreshList();
		else
			activity.filterResults();
		return false;
	}
}

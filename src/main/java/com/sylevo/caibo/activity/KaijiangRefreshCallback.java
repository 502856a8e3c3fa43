package com.sylevo.caibo.activity;

class KaijiangRefreshCallback implements com.zentarex.control.DialogCallback {
	final BeidanKaijiangActivity activity;

	KaijiangRefreshCallback(BeidanKaijiangActivity activity1) {
		activity = activity1;
	}

	/**
	 * Every action reapplies the filter; returns false.
	 */
	@Override
	public boolean handleAction(int i, Object... aobj) {
		activity.filterResults();
		return false;
	}
}

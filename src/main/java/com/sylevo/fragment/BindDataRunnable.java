package com.sylevo.fragment;

import com.sylevo.caibo.data.ForcastPeilvData;

/**
 * Fills the odds tables after the reply, on the root view's queue; then the tab counts as loaded,
 * its scroll is aligned and the loading indicator goes.
 */
class BindDataRunnable implements Runnable {
	final ForcastPeilvFragment fragment;
	final ForcastPeilvData data;

	BindDataRunnable(ForcastPeilvFragment fragment, ForcastPeilvData data) {
		this.fragment = fragment;
		this.data = data;
	}

	@Override
	public void run() {
		fragment.bindData(data);
		fragment.loaded = true;
		fragment.uiHandler.sendEmptyMessage(0);
		fragment.stopLoading();
	}
}
